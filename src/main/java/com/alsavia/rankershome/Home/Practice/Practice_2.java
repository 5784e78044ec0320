/*
 * Builds an answer sheet from a question set and scores it on Submit. onCreate inflates the layout
 * held in the layout field, reads the stored user id and the type extra, and passes questionSet
 * (which subclasses override) to load. A usable reply goes to show, which adds one row with four
 * radio choices per question and starts the clock. onClickSubmit reads the choices back by row
 * index, counts right and wrong answers and builds one ResultData_Model per question. It then
 * hands everything to submit, which opens PracticeModeSummary and closes this screen.
 */
package com.alsavia.rankershome.Home.Practice;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.PracticeMode.PracticeModeSummary;
import com.alsavia.rankershome.Model.PqOptions;
import com.alsavia.rankershome.Model.PracticeExamResponse;
import com.alsavia.rankershome.Model.Pq_Questions_Result;
import com.alsavia.rankershome.Model.ResultData_Model;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The OMR sheet: every question of a set with its four choices; Submit scores the choices against
 * the answers and opens PracticeModeSummary as PracticeMode does.
 */
public class Practice_2 extends BaseActivity {

    /**
     * layout is a field so a subclass can set another sheet before onCreate reads it.
     * onClickSubmit fills correct, wrong and seconds, and submit reads them.
     */
    public int layout = R.layout.activity_practice_2, userId, type, correct, wrong, seconds;
    /**
     * Elapsed-realtime milliseconds when the sheet was built. This clock keeps counting through
     * sleep and is not moved by wall-clock changes.
     */
    public long start;
    public LinearLayout sheet;
    /**
     * Starts empty, so a Submit before the set arrives scores nothing and reports a total of 0.
     */
    public List<Pq_Questions_Result> questions = new ArrayList<>();
    public ArrayList<ResultData_Model> results;
    /**
     * One service, shared by questionSet and the subclasses that override it.
     */
    public final ApiService api = ApiClient.getClient().create(ApiService.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        sheet = findViewById(R.id.questions);
        userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        type = getIntent().getIntExtra("type", 0);
        load(questionSet());
    }

    /**
     * The set: a previous paper's with is_pq, the LDC or LGS set with pscType, else the practice
     * set of the level.
     */
    public Call<? extends PracticeExamResponse> questionSet() {
        Intent intent = getIntent();
        String pscType = intent.getStringExtra("pscType");
        // is_pq is checked first, so it wins even when pscType is also handed.
        if (intent.getBooleanExtra("is_pq", false)) {
            return api.getPQ_OMR("YOUR_API_KEY", intent.getStringExtra("exam"), intent.getStringExtra("year"), intent.getStringExtra("district"));
        } else if (pscType != null) {
            // Only the exact lowercase lgs picks the LGS set; any other pscType gives the LDC set.
            return pscType.equals("lgs") ? api.getLdcLgsOMR("YOUR_API_KEY") : api.getLdcOMR("YOUR_API_KEY");
        }
        // Without a level extra, level 0 is requested.
        return api.getPracticeQuestions("YOUR_API_KEY", intent.getIntExtra("level", 0));
    }

    /** An empty set ends on PageNotFound, a failure on ConnectionFail. */
    public <T extends PracticeExamResponse> void load(Call<T> set) {
        set.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A reply with no body, as with an error status, takes the same path as a network
                // failure, with a null Throwable.
                if (response.body() == null) {
                    onFailure(call, null);
                } else if (response.body().getResults() == null || response.body().getResults().isEmpty()) {
                    // This screen is finished so that going back from PageNotFound skips it.
                    finish();
                    startActivity(new Intent(Practice_2.this, PageNotFound.class));
                } else {
                    show(response.body().getResults());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                finish();
                startActivity(new Intent(Practice_2.this, ConnectionFail.class));
            }
        });
    }

    public void show(List<Pq_Questions_Result> set) {
        // Rows are added in list order, so row i of the sheet matches questions.get(i);
        // onClickSubmit relies on this.
        questions = set;
        for (Pq_Questions_Result question : set) {
            View row = getLayoutInflater().inflate(R.layout.omr_item, sheet, false);
            ((TextView) row.findViewById(R.id.question)).setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
            RadioGroup choices = row.findViewById(R.id.choices);
            // Expects the first four children of choices to be RadioButtons, one for each option
            // in the order that options returns.
            for (int i = 0; i < 4; i++) {
                ((RadioButton) choices.getChildAt(i)).setText(Html.fromHtml(options(question)[i], Html.FROM_HTML_MODE_COMPACT));
            }
            sheet.addView(row);
        }
        // Timing starts only once the rows exist, so loading time is not counted.
        start = SystemClock.elapsedRealtime();
    }

    /**
     * This order fixes both the button each option is shown on and the index used when scoring.
     */
    public static String[] options(Pq_Questions_Result question) {
        PqOptions options = question.getPqOptions();
        return new String[]{options.getOption1(), options.getOption2(), options.getOption3(), options.getOption4()};
    }

    /** Each question's status: 1 when the choice is the answer, 0 when another, 2 with none. */
    public void onClickSubmit(View view) {
        results = new ArrayList<>();
        correct = 0;
        wrong = 0;
        for (int i = 0; i < questions.size(); i++) {
            Pq_Questions_Result question = questions.get(i);
            String[] options = options(question);
            RadioGroup choices = sheet.getChildAt(i).findViewById(R.id.choices);
            // With nothing checked the id is -1, findViewById finds no view and indexOfChild
            // returns -1, so choice ranges from -1 to 3.
            int choice = choices.indexOfChild(choices.findViewById(choices.getCheckedRadioButtonId()));
            String selected = choice < 0 ? "" : options[choice];
            // The chosen option's text is compared with the answer string exactly, including case.
            // For example, answer Delhi with choice 2 reading Delhi gives 1, choice 0 reading
            // Mumbai gives 0, and no choice gives 2.
            int status = choice < 0 ? 2 : question.getAnswer().equals(selected) ? 1 : 0;
            correct += status == 1 ? 1 : 0;
            wrong += status == 0 ? 1 : 0;
            results.add(new ResultData_Model(question.getId(), 0, question.getTop_parent(), 0, status, selected, null, type,
                    question.getQuestion_type(), userId, null, question.getQuestion(), question.getDescription(),
                    options[0], options[1], options[2], options[3], question.getAnswer()));
        }
        // Whole seconds, truncated: 90500 ms gives 90.
        seconds = (int) ((SystemClock.elapsedRealtime() - start) / 1000);
        submit();
    }

    public void submit() {
        Intent intent = new Intent(this, PracticeModeSummary.class);
        intent.putExtra("seconds", seconds);
        intent.putExtra("attend", wrong + correct);
        intent.putExtra("correct_ans", correct);
        // missed counts the questions with status 2: with 20 questions, 12 right and 5 wrong, it
        // is 3.
        intent.putExtra("missed", questions.size() - wrong - correct);
        intent.putExtra("wrong", wrong);
        intent.putExtra("total", questions.size());
        // The list goes under the result key, which PracticeModeSummary turns into JSON. No
        // exam_id is added here.
        intent.putExtra("result", results);
        intent.putExtra("type", type);
        startActivity(intent);
        // Finished after the summary starts, so going back from it does not return to an answered
        // sheet.
        finish();
    }
}

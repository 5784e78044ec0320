/*
 * Shows one previous-question paper as a scrollable question list with summary figures, and links
 * onward to learning, practice and test screens for the same paper. The district, exam and year
 * ids and the page number arrive as intent extras in onCreate. They are handed to the presenter,
 * which reports back through onResultsLoaded or one of the two failure callbacks. The adapter
 * starts empty and is filled only by that callback. The same ids are forwarded to the next screen
 * when the user picks a mode.
 */
package com.alsavia.rankershome.Home.PreviousQuestions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.util.common.AppUtils;
import app.home2.BookmarkListeners;
import app.main.core.home.previousquestions.PreviousQuestionsAdapter;
import app.main.core.home.previousquestions.PreviousQuestionsPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.LearningMode.ModeSelection;
import com.alsavia.rankershome.Home.Practice.Practice;
import com.alsavia.rankershome.Home.Practice.Practice_2;
import com.alsavia.rankershome.Home.PracticeMode.PracticeMode;
import com.alsavia.rankershome.Model.Pq_Questions_Response;
import com.alsavia.rankershome.Model.Pq_Questions_Result;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_5 extends BaseActivity implements PreviousQuestionsPresenter.PreviousQuestionsListener, BookmarkListeners.BookmarkListener {

    /**
     * Hold the last response's figures as text, set only when a result list arrives.
     */
    public String deletedQuestions, totalMark;
    public int page, mode;
    public String districtId, examId, yearId;
    public RelativeLayout gridLayout;
    public PreviousQuestionsAdapter adapter;


    public TextView deletedQuestionsView, totalTimeView, maxMarkView;

    public PreviousQuestionsPresenter presenter;
    public CircularProgressBar progressBar;

    /**
     * Appends rather than replaces, so a second delivery adds its questions after the ones already
     * shown. The response is read only on the non-null branch. A null list closes this screen and
     * opens PageNotFound. The spinner is hidden on both paths.
     */
    @Override
    public void onResultsLoaded(List<Pq_Questions_Result> res, Pq_Questions_Response response) {
        if (res != null) {
            adapter.results.addAll(res);
            adapter.notifyDataSetChanged();
            deletedQuestions = String.valueOf(response.getDeleted_questions());
            totalMark = String.valueOf(response.getTotal_mark());
            deletedQuestionsView.setText(String.valueOf(deletedQuestions));
            maxMarkView.setText(String.valueOf(totalMark));
            // Fixed text, not taken from the response.
            totalTimeView.setText("75 M");
        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The message is ignored. Any server error closes this screen and opens ConnectionFail, as a
     * network failure does.
     */
    @Override
    public void onServerFailure(String s) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onNetworkFailure(String s) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickBack(View view) {
        finish();

    }

    /**
     * Opens Practice with no extras, unlike onPracticeClick.
     */
    public void onClickPractice(View view) {
        startActivity(new Intent(this, Practice.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_5);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        gridLayout = findViewById(R.id.grid);
        // Missing extras fall back to 0 for the ints and null for the id strings, and those values
        // are sent to the presenter unchanged.
        mode = getIntent().getIntExtra("mode", 0);
        districtId = getIntent().getStringExtra("pqdist_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearId = getIntent().getStringExtra("pqyear_id");
        page = getIntent().getIntExtra("page", 0);

        // Only mode 0 hides the grid. Every other value, including negatives, shows it.
        if (mode == 0) {
            gridLayout.setVisibility(View.GONE);
        } else {
            gridLayout.setVisibility(View.VISIBLE);
        }
        presenter = new PreviousQuestionsPresenter();
        deletedQuestionsView = findViewById(R.id.deletedQstn);
        maxMarkView = findViewById(R.id.maxMark);
        totalTimeView = findViewById(R.id.totalTime);


        //SharedPreferences
        SharedPreferences sharedPref = PreviousQuestions_5.this.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Defaults to 0 when no user id was ever saved, and that 0 is passed to both the adapter
        // and the load request.
        int userId = sharedPref.getInt("user_id", 0);

        // The adapter must exist and be attached before loadQuestions runs, because the callback
        // adds into adapter.results.
        adapter = new PreviousQuestionsAdapter(new ArrayList<>(), this, userId);
        RecyclerView questionList = findViewById(R.id.pq_ResultQstn);
        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, questionList);
        questionList.setAdapter(adapter);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        presenter.loadQuestions(this, examId, yearId, districtId, page, userId);
        TextView learning = findViewById(R.id.learning);
        // Both mode buttons forward the same ids and page with type 3 and differ only in the
        // target screen.
        learning.setOnClickListener(view -> {
            Intent modeintent = new Intent(PreviousQuestions_5.this, ModeSelection.class);
            modeintent.putExtra("pqdist_id", districtId);
            modeintent.putExtra("pqexam_id", examId);
            modeintent.putExtra("pqyear_id", yearId);
            modeintent.putExtra("page", page);
            modeintent.putExtra("type", 3);
            startActivity(modeintent);
        });
        TextView practice = findViewById(R.id.practice);
        practice.setOnClickListener(view -> {
            Intent modeintent = new Intent(PreviousQuestions_5.this, PracticeMode.class);
            modeintent.putExtra("pqdist_id", districtId);
            modeintent.putExtra("pqexam_id", examId);
            modeintent.putExtra("pqyear_id", yearId);
            modeintent.putExtra("page", page);
            modeintent.putExtra("type", 3);
            startActivity(modeintent);
        });

    }

    /**
     * Sends the ids under the keys year, exam and district, not the pq-prefixed keys used for the
     * mode screens.
     */
    public void onPracticeClick(View view) {
        startActivity(new Intent(getApplicationContext(), Practice_2.class)
                .putExtra("is_pq", true)
                .putExtra("year", yearId)
                .putExtra("exam", examId)
                .putExtra("district", districtId));
    }

    /**
     * The position is ignored. Every bookmark shows the same toast.
     */
    @Override
    public void onBookmarked(int position) {
       Toast.makeText(PreviousQuestions_5.this,"Bookmarked...!",Toast.LENGTH_SHORT).show();
    }
}

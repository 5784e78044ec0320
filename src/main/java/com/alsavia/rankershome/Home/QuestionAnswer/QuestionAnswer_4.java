/*
 * Loads one page of questions with answers for a subject and shows them in a list, with a button
 * into learning mode for the same set. Intent flags choose one of four API calls, each with its
 * own callback class that receives the presenter and this screen. The results end in onQnaLoaded,
 * which appends to the adapter. The learning button turns the same flags into one numeric type for
 * ModeSelection.
 */
package com.alsavia.rankershome.Home.QuestionAnswer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.util.common.AppUtils;
import app.api.ApiClient;
import app.api.ApiService;
import app.home2.BookmarkListeners;
import app.main.core.home.questionanswer.CourseQnaCallback;
import app.main.core.home.questionanswer.LdcQnaCallback;
import app.main.core.home.questionanswer.PreliminaryQnaCallback;
import app.main.core.home.questionanswer.QnaAdapter;
import app.main.core.home.questionanswer.QnaPresenter;
import app.main.core.home.questionanswer.SubjectQnaCallback;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.LearningMode.ModeSelection;
import com.alsavia.rankershome.Model.QnAResponse;
import com.alsavia.rankershome.Model.QnAResult;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_4 extends BaseActivity implements QnaPresenter.QnaListener, BookmarkListeners.BookmarkListener {
    RecyclerView qnaRV;
    public int subId, level, page, status, courseId;
    public QnaPresenter presenter;
    public QnaAdapter qnaAdapter;
    public boolean preliminary, isLDC;
    int type;
    public String pscType;

    public CircularProgressBar progressBar;

    /**
     * The spinner is hidden before the null check, so it is gone even when the screen closes.
     * Results are appended, so repeated deliveries add up.
     */
    public void onQnaLoaded(List<QnAResult> res, QnAResponse response) {
        progressBar.setVisibility(View.GONE);
        if (res != null) {
            qnaAdapter.results.addAll(res);
            qnaAdapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
    }

    /**
     * Any network failure closes this screen and opens ConnectionFail, ignoring the message.
     */
    @Override
    public void onNetworkFailure(String s) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickBackto3(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_4);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);


        //SharedPref
        SharedPreferences sharedPref = QuestionAnswer_4.this.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Missing user_id reads as 0 and is sent to both the adapter and the API call.
        int user_id = sharedPref.getInt("user_id", 0);


        subId = getIntent().getIntExtra("sub_id", 0);
        level = getIntent().getIntExtra("level", 0);
        preliminary = getIntent().getBooleanExtra("isPreliminary", false);
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        page = getIntent().getIntExtra("page", 0);
        isLDC = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");

        qnaAdapter = new QnaAdapter(new ArrayList<>(), this, user_id, preliminary,type,isLDC,pscType);
        presenter = new QnaPresenter();

        qnaRV = findViewById(R.id.qstnanswerRV);


        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false,qnaRV);
        qnaRV.setAdapter(qnaAdapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Checks run in order: preliminary, then LDC, then type 28, then the general call. Only
        // the type 28 branch sends courseId, and only the preliminary and LDC calls send status.
        if(preliminary)
            ApiClient.getClient().create(ApiService.class).getPrelimsQuestions("API_KEY_PLACEHOLDER", subId, page, user_id, type, status).enqueue(new PreliminaryQnaCallback(presenter, this));
        else if(isLDC)
            ApiClient.getClient().create(ApiService.class).getQuestionsLDC("API_KEY_PLACEHOLDER", subId, page, user_id, pscType, status).enqueue(new LdcQnaCallback(presenter, this));
        else if (type == 28)
            ApiClient.getClient().create(ApiService.class).getInstiQns("API_KEY_PLACEHOLDER", subId, level, page, user_id, courseId).enqueue(new CourseQnaCallback(presenter, this));
        else
            ApiClient.getClient().create(ApiService.class).getQnA("API_KEY_PLACEHOLDER", subId, level, page, user_id).enqueue(new SubjectQnaCallback(presenter, this));


        TextView learning = findViewById(R.id.learning);
        learning.setOnClickListener(view -> {
            Intent modeintent = new Intent(QuestionAnswer_4.this, ModeSelection.class);
            modeintent.putExtra("sub_id", subId);
            modeintent.putExtra("level", level);
            // Maps the flags in the same order as the request branches. Preliminary gives 6, LDC
            // gives 7, type 28 gives 28, and anything else gives 5; an LDC intent with type 28
            // still gives 7. The raw type is kept separately as preli_type.
            modeintent.putExtra("type", preliminary ? 6 : (isLDC ?  7 : (type == 28 ? 28 : 5)));
            modeintent.putExtra("preli_type", type);
            modeintent.putExtra("page", page);
            modeintent.putExtra("status", status);
            modeintent.putExtra("pscType", pscType);
            startActivity(modeintent);
        });
    }

    /**
     * The position is not used. Each bookmark only shows a toast.
     */
    @Override
    public void onBookmarked(int position) {
        Toast.makeText(QuestionAnswer_4.this,"Bookmarked...!",Toast.LENGTH_SHORT).show();
    }
}

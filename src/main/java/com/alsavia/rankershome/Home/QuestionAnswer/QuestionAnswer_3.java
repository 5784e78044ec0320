/*
 * Lists the child subjects of one subject and offers an "All in" entry that opens
 * SelectQuestionNumber for the whole parent. The subject id, name and type flags come from the
 * intent. The same preliminary, LDC or general choice as the subject list picks the presenter
 * call, with subId as the parent. The result arrives in onSubjectsLoaded, which replaces the
 * adapter list. Ads depend on the stored payment and ad status.
 */
package com.alsavia.rankershome.Home.QuestionAnswer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.util.common.AppUtils;
import app.main.core.home.questionanswer.SubjectAnswerAdapter;
import app.main.core.home.questionanswer.SubjectsPresenter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.rankershome.Model.SubjectsResponse;
import com.alsavia.rankershome.Model.SubjectsResult;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_3 extends BaseActivity implements SubjectsPresenter.SubjectsListener {

    RecyclerView qstnAnswerRv;
    public SubjectAnswerAdapter subjectAnswerAdapter;
    public String subName;
    public TextView subParentView;
    public int subId, level, type;

    public SubjectsPresenter presenter;
    public CircularProgressBar progressBar;
    public boolean isLDC, preliminary;
    public String pscType;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> res, SubjectsResponse response) {
        if (res != null) {
            // The list is replaced, not appended, and the presenter must supply an ArrayList or
            // the cast fails.
            subjectAnswerAdapter.results = (ArrayList<SubjectsResult>) res;
            subjectAnswerAdapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSubjectsFailed(String s) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickBackto2(View view) {
        finish();
    }

    /**
     * Opens question-count selection for the parent subject itself. status is fixed at 1 and
     * count_type at 3. courseId is read again from this screen's own intent, defaulting to 0.
     */
    public void onClickParent(View view) {
        Intent intent = new Intent(QuestionAnswer_3.this, SelectQuestionNumber.class);
        intent.putExtra("sub_id", subId);
        intent.putExtra("level", level);
        intent.putExtra("type", type);
        intent.putExtra("status", 1);
        intent.putExtra("isPreliminary", preliminary);
        intent.putExtra("count_type", 3);
        intent.putExtra("isLDC", isLDC);
        intent.putExtra("pscType",pscType);
        intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_3);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        subId = getIntent().getIntExtra("sub_id", 0);
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        preliminary = getIntent().getBooleanExtra("isPreliminary",false);
        isLDC = getIntent().getBooleanExtra("isLDC",false);
        pscType =getIntent().getStringExtra("pscType");

        // Created empty and attached before the load, so the callback only needs to swap the list
        // and notify.
        subjectAnswerAdapter = new SubjectAnswerAdapter(new ArrayList<>(), this, level, type,preliminary,isLDC,pscType);
        presenter = new SubjectsPresenter();
        subParentView = findViewById(R.id.subParent);

        //RV


        qstnAnswerRv = findViewById(R.id.question_ans_3RV);



        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, qstnAnswerRv);
        qstnAnswerRv.setAdapter(subjectAnswerAdapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        //SharedPref
        SharedPreferences sharedPref = QuestionAnswer_3.this.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int instituteId = sharedPref.getInt("institute_id", 0);
        int user_id = sharedPref.getInt("payment_status", 0);

        int ad_status = sharedPref.getInt("ad_status", 0);


        // Ads show only when payment_status is not 1 and ad_status is exactly 1. Missing keys read
        // as 0 and show none.
        if(user_id != 1 && ad_status == 1) {
            AdView mAdView = findViewById(R.id.adViewTop);
            mAdView.loadAd(new AdRequest.Builder().build());
            AdView mAdView2 = findViewById(R.id.adViewBottom);
            mAdView2.loadAd(new AdRequest.Builder().build());
        }

        // Preliminary wins over LDC when both are set. Only the general path sends instituteId,
        // which defaults to 0.
        if(preliminary)
            presenter.loadPreliminarySubjects(this,subId,type);
        else if(isLDC)
            presenter.loadLdcSubjects(this,subId, pscType);
        else
            presenter.loadSubjects(this, subId, type, 0, instituteId);
        // Java string joining turns a missing sub_name into the text "All in null". For example,
        // "Maths" gives "All in Maths".
        subParentView.setText("All in " + subName);

    }
}

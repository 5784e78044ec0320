/*
 * Lists top-level subjects for the chosen level and type, either loaded through SubjectsPresenter
 * or passed in ready-made. Intent flags pick which presenter call runs: preliminary, then LDC,
 * then the general subject list. The result arrives in onSubjectsLoaded, which swaps the adapter's
 * list. When is_today is set, the passed subjects are shown and no load is made. Ads load only for
 * users whose stored payment status is not 1 and whose stored ad status is 1.
 */
package com.alsavia.rankershome.Home.QuestionAnswer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.questionanswer.SubjectsAdapter;
import app.main.core.home.questionanswer.SubjectsPresenter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Model.SubjectsResponse;
import com.alsavia.rankershome.Model.SubjectsResult;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_2 extends BaseActivity implements SubjectsPresenter.SubjectsListener {

    RecyclerView qstnAnswerRv;
    public SubjectsAdapter subjectsAdapter;
    public CircularProgressBar progressBar;
    public int level,type;
    public boolean isLDC, preliminary;
    public ArrayList<SubjectsResult> subjects;
    public boolean isToday;
    public SubjectsPresenter presenter;
    public String pscType;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> res, SubjectsResponse response) {
        // Replaces the list instead of appending. The cast requires the presenter to deliver an
        // ArrayList; any other List type throws ClassCastException.
        if (res != null) {
            subjectsAdapter.results = (ArrayList<SubjectsResult>) res;
            subjectsAdapter.notifyDataSetChanged();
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

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_2);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        level = getIntent().getIntExtra("level", 0);
        type = getIntent().getIntExtra("type", 0);
        isLDC = getIntent().getBooleanExtra("isLDC",false);
        preliminary = getIntent().getBooleanExtra("isPreliminary",false);
        // Used only when is_today is true. Otherwise it is read but never shown.
        subjects = getIntent().getParcelableArrayListExtra("subjects");
        isToday = getIntent().getBooleanExtra("is_today", false);
        pscType =getIntent().getStringExtra("pscType");

        // This adapter is the one the presenter callback fills. The is_today branch replaces it
        // before it is attached.
        subjectsAdapter = new SubjectsAdapter(new ArrayList<>(), this, level, type, preliminary,isLDC, pscType);
        presenter = new SubjectsPresenter();
        SharedPreferences sharedPref = QuestionAnswer_2.this.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int instituteId = sharedPref.getInt("institute_id", 0);

        // Preliminary is checked before LDC, so an intent with both flags loads preliminary
        // subjects. Parent id 0 asks for top-level subjects.
        if (!isToday) {
            if(preliminary)
                presenter.loadPreliminarySubjects(this,0,type);
            else if(isLDC)
                presenter.loadLdcSubjects(this,0, pscType);
            else
                presenter.loadSubjects(this, 0, type, 0, instituteId);
        } else {
            // No request runs on this path, so the spinner is hidden here. Setting the adapter
            // before setAdapter further down is what makes these subjects the ones displayed.
            progressBar.setVisibility(View.GONE);
            subjectsAdapter = new SubjectsAdapter(subjects, this, level, type, preliminary, isLDC, pscType);
        }
        //RV


        qstnAnswerRv = findViewById(R.id.question_ans_2RV);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        qstnAnswerRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        qstnAnswerRv.setAdapter(subjectsAdapter);

        // Despite its name, this holds payment_status. A value of 1 suppresses both ads whatever
        // ad_status says.
        int user_id = sharedPref.getInt("payment_status", 0);

        int ad_status = sharedPref.getInt("ad_status", 0);


        if(user_id != 1 && ad_status == 1) {
            AdView mAdView = findViewById(R.id.adViewTop);
            mAdView.loadAd(new AdRequest.Builder().build());
            AdView mAdView2 = findViewById(R.id.adViewBottom);
            mAdView2.loadAd(new AdRequest.Builder().build());
        }
    }
}

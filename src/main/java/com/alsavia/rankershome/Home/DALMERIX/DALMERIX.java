/*
 * Shows a vertical list of subjects, each labelled with its name; a tap opens DALMERIX_4 for that
 * subject's id and this screen's type. With is_today the subjects come ready in the intent and are
 * shown at once. Otherwise SubjectsPresenter loads them for the type and institute and reports
 * back through onSubjectsLoaded or onSubjectsFailed. The progress bar stays until onSubjectsLoaded
 * runs.
 */
package com.alsavia.rankershome.Home.DALMERIX;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.questionanswer.SubjectsPresenter;
import app.shared.util.common.AppUtils;
import app.shared.util.common.LineAdapter;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Model.SubjectsResponse;
import com.alsavia.rankershome.Model.SubjectsResult;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

/**
 * The DALMERIX subjects: those handed on with is_today, else the subjects of the type; a subject
 * opens its questions and answers in DALMERIX_4.
 */
public class DALMERIX extends BaseActivity implements SubjectsPresenter.SubjectsListener {

    /**
     * Hidden as soon as subjects arrive, whether they come from the intent or from the presenter.
     */
    public CircularProgressBar progressBar;
    public LineAdapter<SubjectsResult> adapter;
    /**
     * The type extra, 0 when absent. It goes both into the subjects request and on to DALMERIX_4.
     */
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix);
        progressBar = findViewById(R.id.circularProgressBar);
        type = getIntent().getIntExtra("type", 0);
        adapter = new LineAdapter<SubjectsResult>() {
            @Override
            protected CharSequence label(SubjectsResult subject) {
                return subject.getSub_name();
            }

            @Override
            protected void open(View view, SubjectsResult subject) {
                Intent intent = new Intent(DALMERIX.this, DALMERIX_4.class);
                intent.putExtra("sub_id", subject.getId());
                // DALMERIX_4 sends this type as the class of its request, so the questions match
                // the subjects listed here.
                intent.putExtra("type", type);
                startActivity(intent);
            }
        };
        RecyclerView recyclerView = findViewById(R.id.dalmerixRV);
        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, recyclerView);
        recyclerView.setAdapter(adapter);
        // A handed-over list needs no request and has no response object, which is why null is
        // passed as the response.
        if (getIntent().getBooleanExtra("is_today", false)) {
            onSubjectsLoaded(getIntent().getParcelableArrayListExtra("subjects"), null);
        } else {
            int instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
            // This activity is the listener that receives the result or the failure; the zeros are
            // passed as they stand.
            new SubjectsPresenter().loadSubjects(this, 0, type, 0, instituteId);
        }
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> results, SubjectsResponse response) {
        progressBar.setVisibility(View.GONE);
        // A null list, whether from the presenter or from a missing subjects extra, closes this
        // screen and opens PageNotFound.
        if (results == null) {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        adapter.show(results);
    }

    @Override
    public void onSubjectsFailed(String message) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }
}

/*
 * Binds the text views and the loading view in onCreate, then requests the stored result of the
 * exam named by the exam_id extra for the stored user. The request is handed to an
 * ExamHistoryCallback built with null and this activity. Because the views are bound before the
 * request is enqueued, they are in place whenever the response arrives.
 */
package com.alsavia.rankershome.Home.TodayExam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.ApiService;
import app.exam.history.ExamHistoryCallback;
import app.exam.history.ExamHistoryContract;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

/**
 * The result of one of today's exams: performance, score, times and the answer counts with a pie
 * chart. ExamHistoryCallback fills it.
 */
public class TodaysExam_History extends BaseActivity implements ExamHistoryContract.HistoryView {

    public String performance;
    public TextView performanceView, avgTimeView, scoreView, correctView, wrongView, unansweredView, totalTimeView;
    public int correctCount, wrongCount, unansweredCount;
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_exam_history);
        performanceView = findViewById(R.id.performance);
        avgTimeView = findViewById(R.id.avgTime);
        scoreView = findViewById(R.id.score);
        correctView = findViewById(R.id.correct);
        wrongView = findViewById(R.id.wrong);
        unansweredView = findViewById(R.id.unanswered);
        totalTimeView = findViewById(R.id.totalTime);
        loadingView = findViewById(R.id.circularProgressBar);
        // A missing exam_id extra is sent as null, and a missing user id as 0.
        ApiClient.getClient().create(ApiService.class).getExamTodayTest("YOUR_API_KEY", getIntent().getStringExtra("exam_id"),
                getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0)).enqueue(new ExamHistoryCallback(null, this));
    }

    /**
     * Takes a View so it can serve as a click handler; it only closes the screen and sends no
     * request.
     */
    public void onClickBack(View view) {
        finish();
    }
}

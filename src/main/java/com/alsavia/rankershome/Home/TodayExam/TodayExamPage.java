package com.alsavia.rankershome.Home.TodayExam;

import android.content.Intent;
import android.content.SharedPreferences;

import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.Home;
import com.alsavia.rankershome.Home.Practice.Practice_2;
import com.alsavia.rankershome.Model.PracticeSummeryResponse;
import com.alsavia.rankershome.Model.TExamQuestResponse;
import com.alsavia.rankershome.R;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's exam on the OMR sheet of Practice_2; Submit sends the answers to be scored and kept, and
 * TodaysExam_History then shows the kept result. Opened from Home's popup with no exam_id, it is
 * today's PSC exam, Home.examStatus's, in the district chosen on Home; its Submit only finishes,
 * and Home's result 65 ends the countdown.
 */
public class TodayExamPage extends Practice_2 implements Callback<PracticeSummeryResponse> {

    public String examId;
    public SharedPreferences ids;

    public TodayExamPage() {
        layout = R.layout.activity_today_exam_page;
    }

    @Override
    public Call<TExamQuestResponse> questionSet() {
        examId = getIntent().getStringExtra("exam_id");
        ids = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        return examId != null ? api.getExamToday("YOUR_API_KEY", examId) : api.getPSCTodayQn("YOUR_API_KEY",
                Home.examStatus.getId(), ids.getInt("psc_district_id", 0), userId, ids.getInt("institute_id", 0));
    }

    @Override
    public void submit() {
        String result = new Gson().toJson(results);
        int missed = questions.size() - correct - wrong;
        Call<PracticeSummeryResponse> summary = examId != null
                ? api.getExamSummery1("YOUR_API_KEY", userId, seconds, correct + wrong, missed, correct, wrong, examId, result, type, null)
                : api.postPscExamSummery("YOUR_API_KEY", userId, seconds, correct + wrong, missed, correct, wrong, Home.examStatus.getId(),
                result, type, ids.getInt("psc_district_id", 0), ids.getInt("institute_id", 0));
        summary.enqueue(this);
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        if (examId != null) {
            startActivity(new Intent(this, TodaysExam_History.class).putExtra("exam_id", examId));
        }
        finish();
    }

    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }
}

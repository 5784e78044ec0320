package com.alsavia.rankershome.Home.TodayExam;

import android.content.Intent;

import com.alsavia.rankershome.ConnectionFail;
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
 * TodaysExam_History then shows the kept result.
 */
public class TodayExamPage extends Practice_2 implements Callback<PracticeSummeryResponse> {

    public TodayExamPage() {
        layout = R.layout.activity_today_exam_page;
    }

    @Override
    public Call<TExamQuestResponse> questionSet() {
        return api.getExamToday("YOUR_API_KEY", getIntent().getStringExtra("exam_id"));
    }

    @Override
    public void submit() {
        api.getExamSummery1("YOUR_API_KEY", userId, seconds, correct + wrong, questions.size() - correct - wrong, correct, wrong,
                getIntent().getStringExtra("exam_id"), new Gson().toJson(results), type, null).enqueue(this);
    }

    @Override
    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
        startActivity(new Intent(this, TodaysExam_History.class).putExtra("exam_id", getIntent().getStringExtra("exam_id")));
        finish();
    }

    @Override
    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }
}

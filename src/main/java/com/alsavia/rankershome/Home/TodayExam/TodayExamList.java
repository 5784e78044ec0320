/*
 * Shows today's exams for the stored user and institute in a vertical list, each row labelled by
 * its exam name. onCreate attaches the adapter and then enqueues getTodayExamList with this
 * activity as the callback. onResponse fills the adapter from the body. A missing body takes the
 * same path as a network failure, which closes the screen and opens ConnectionFail.
 */
package com.alsavia.rankershome.Home.TodayExam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.shared.util.common.AppUtils;
import app.shared.util.common.LineAdapter;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Model.TExamListResponse;
import com.alsavia.rankershome.Model.TExamListResult;
import com.alsavia.rankershome.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's exams: one not yet taken opens TodayExamPage, a taken one its result in
 * TodaysExam_History.
 */
public class TodayExamList extends BaseActivity implements Callback<TExamListResponse> {

    /**
     * Created with the activity, so onResponse can fill it whenever the reply arrives; its rows
     * start the next screen from the enclosing activity.
     */
    public final LineAdapter<TExamListResult> adapter = new LineAdapter<TExamListResult>() {
        @Override
        protected CharSequence label(TExamListResult item) {
            return item.getExam_name();
        }

        @Override
        protected void open(View view, TExamListResult item) {
            // Only an attended value of exactly 1 opens the result. A value of 0, or any other
            // value, opens the exam page.
            startActivity(new Intent(TodayExamList.this, item.getAttended() == 1 ? TodaysExam_History.class : TodayExamPage.class)
                    .putExtra("exam_id", item.getId()));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_exam_list);
        RecyclerView list = findViewById(R.id.list);
        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, list);
        list.setAdapter(adapter);
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        ApiClient.getClient().create(ApiService.class).getTodayExamList("YOUR_API_KEY", prefs.getInt("user_id", 0),
                prefs.getInt("institute_id", 0)).enqueue(this);
    }

    @Override
    public void onResponse(Call<TExamListResponse> call, Response<TExamListResponse> response) {
        // An empty body, as for an error status, is handled like a failed call; null is passed as
        // the throwable, which onFailure never reads.
        if (response.body() == null) {
            onFailure(call, null);
        } else {
            adapter.show(response.body().getResults());
        }
    }

    @Override
    public void onFailure(Call<TExamListResponse> call, Throwable t) {
        // Finishing first takes this list off the back stack, so Back from ConnectionFail does not
        // return to an empty list.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }
}

/*
 * Requests the question count for the handed subject, level and status, with the stored user and
 * institute, and lists one row per page of 20. Each row's label is worked out from the count saved
 * when the reply arrives. A tap passes the page index, starting at 0, to QuestionAnswer_4 on top
 * of all the incoming extras. Any reply without a true status ends on ConnectionFail.
 */
package com.alsavia.rankershome.Home.QuestionNumber;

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
import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.rankershome.Model.QuestionNumberResponse;
import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks how many questions the subject has and offers them in pages of 20; a page opens
 * QuestionAnswer_4 with its number and every extra this screen was handed.
 */
public class SelectQuestionNumber extends BaseActivity {

    /**
     * Set before adapter.show, so labels built afterwards use the real count.
     */
    public int count;

    public final LineAdapter<Integer> adapter = new LineAdapter<Integer>() {
        @Override
        protected CharSequence label(Integer page) {
            // Page p covers p*20+1 to p*20+20, cut at count: with a count of 45, page 2 shows 41
            // to 45.
            return getString(R.string.page_range, page * 20 + 1, Math.min(page * 20 + 20, count));
        }

        @Override
        protected void open(View view, Integer page) {
            // The page is put after the copied extras, so it overrides any page extra that was
            // handed in.
            startActivity(new Intent(SelectQuestionNumber.this, QuestionAnswer_4.class).putExtras(getIntent()).putExtra("page", page));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_question_number);
        RecyclerView numberRv = findViewById(R.id.numberRV);
        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, numberRv);
        numberRv.setAdapter(adapter);

        Intent intent = getIntent();
        SharedPreferences sharedPref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int type = intent.getIntExtra("type", 0);
        // The count is of the source that QuestionAnswer_4 and the modes read, numbered as they number it.
        int source = intent.getBooleanExtra("isPreliminary", false) ? 6 : (intent.getBooleanExtra("isLDC", false) ? 7 : (type == 28 ? 28 : 5));
        ApiClient.getClient().create(ApiService.class).getLevelNumbers("YOUR_API_KEY", intent.getIntExtra("sub_id", 0), intent.getIntExtra("level", 0),
                sharedPref.getInt("user_id", 0), source, intent.getIntExtra("status", 0), sharedPref.getInt("institute_id", 0))
                .enqueue(new Callback<QuestionNumberResponse>() {
                    @Override
                    public void onResponse(Call<QuestionNumberResponse> call, Response<QuestionNumberResponse> response) {
                        QuestionNumberResponse body = response.body();
                        // A body whose status is false takes the failure path, with a null
                        // Throwable.
                        if (body != null && body.isStatus()) {
                            count = body.getCount();
                            List<Integer> pages = new ArrayList<>();
                            // Pages run from 0 while page*20 is below count: a count of 45 gives
                            // 0, 1 and 2; 40 gives 0 and 1; 0 gives an empty list.
                            for (int page = 0; page * 20 < count; page++) {
                                pages.add(page);
                            }
                            adapter.show(pages);
                        } else {
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<QuestionNumberResponse> call, Throwable t) {
                        finish();
                        startActivity(new Intent(SelectQuestionNumber.this, ConnectionFail.class));
                    }
                });
    }
}

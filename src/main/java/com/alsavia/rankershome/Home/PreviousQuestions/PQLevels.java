/*
 * Walks three levels on one list and one adapter: the exams of the type, then the years of the
 * chosen exam, then the districts of that year. choose records progress in examId and yearId, each
 * set once and never cleared. Each level's reply replaces the list through a callback from show. A
 * district tap opens Practice_2 with is_pq and the three ids when isPractice was handed, and
 * otherwise PreviousQuestions_5 at page 0 in mode 1.
 */
package com.alsavia.rankershome.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.shared.util.common.AppUtils;
import app.shared.util.common.LineAdapter;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.Practice.Practice_2;
import com.alsavia.rankershome.Model.Pq_Exam_Response;
import com.alsavia.rankershome.Model.Pq_Exam_Result;
import com.alsavia.rankershome.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the exams, then the years of the chosen exam, then the districts of that year; a district
 * opens its previous questions, or its OMR practice when opened with isPractice.
 */
public class PQLevels extends BaseActivity {

    /**
     * Null until chosen; which of the two is still null tells choose which level a tapped id
     * belongs to.
     */
    public String examId, yearId;
    public final ApiService api = ApiClient.getClient().create(ApiService.class);
    /**
     * All levels share this adapter and only the id reaches choose, so the step is decided by the
     * fields, not by the item.
     */
    public final LineAdapter<Pq_Exam_Result> adapter = new LineAdapter<Pq_Exam_Result>() {
        @Override
        protected CharSequence label(Pq_Exam_Result item) {
            return item.getName();
        }

        @Override
        protected void open(View view, Pq_Exam_Result item) {
            choose(item.getId());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq_levels);
        RecyclerView list = findViewById(R.id.list);
        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, list);
        list.setAdapter(adapter);
        api.getPQ_Exam("YOUR_API_KEY", null, getIntent().getIntExtra("type", 0)).enqueue(show());
    }

    /**
     * Example: a first tap on id 4 sets examId and asks for its years. A tap on year 9 sets yearId
     * and asks for its districts. A tap on district 2 then opens the next screen with 4, 9 and 2.
     */
    public void choose(String id) {
        if (examId == null) {
            examId = id;
            api.getPQ_Year("YOUR_API_KEY", examId, null).enqueue(show());
        } else if (yearId == null) {
            yearId = id;
            api.getPQ_District("YOUR_API_KEY", examId, yearId, null).enqueue(show());
        } else if (getIntent().getBooleanExtra("isPractice", false)) {
            startActivity(new Intent(this, Practice_2.class).putExtra("is_pq", true)
                    .putExtra("exam", examId).putExtra("year", yearId).putExtra("district", id));
        } else {
            startActivity(new Intent(this, PreviousQuestions_5.class).putExtra("pqexam_id", examId)
                    .putExtra("pqyear_id", yearId).putExtra("pqdist_id", id).putExtra("page", 0).putExtra("mode", 1));
        }
    }

    /** Shows the level that the server sends; a failure ends on ConnectionFail. */
    public <T extends Pq_Exam_Response> Callback<T> show() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.body() == null) {
                    onFailure(call, null);
                } else {
                    adapter.show(response.body().getResults());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                finish();
                startActivity(new Intent(PQLevels.this, ConnectionFail.class));
            }
        };
    }
}

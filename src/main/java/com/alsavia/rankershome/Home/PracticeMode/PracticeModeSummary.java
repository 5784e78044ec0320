/*
 * Reads the counts and seconds from the intent and shows them in one formatted summary string. It
 * then posts them for the stored user, together with the result list as JSON, the type and
 * exam_id. The reply only decides which toast appears: saved for a body with a true status, not
 * saved for any other reply or for a failure.
 */
package com.alsavia.rankershome.Home.PracticeMode;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Model.PracticeSummeryResponse;
import com.alsavia.rankershome.R;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a practice's counts and time, as PracticeMode hands them, and sends them with the results
 * to the server, which scores and keeps them.
 */
public class PracticeModeSummary extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_mode_summary);
        Intent intent = getIntent();
        int seconds = intent.getIntExtra("seconds", 0);
        int attend = intent.getIntExtra("attend", 0);
        int correct = intent.getIntExtra("correct_ans", 0);
        int wrong = intent.getIntExtra("wrong", 0);
        int missed = intent.getIntExtra("missed", 0);
        TextView summary = findViewById(R.id.summaryText);
        // Seconds are split into minutes and remainder, so 125 gives 2 and 5. The string takes
        // seven arguments in this order.
        summary.setText(getString(R.string.summary_counts, attend, correct, wrong, missed, intent.getIntExtra("total", 0), seconds / 60, seconds % 60));

        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        // Gson serialises the result extra as it is read back, and a missing extra becomes the
        // JSON null. exam_id is null when the intent lacks it, as with one from Practice_2.
        ApiClient.getClient().create(ApiService.class).getPracticeSummery("YOUR_API_KEY", userId, seconds, attend, missed, correct, wrong,
                new Gson().toJson(intent.getSerializableExtra("result")), intent.getIntExtra("type", 0), intent.getStringExtra("exam_id"))
                .enqueue(new Callback<PracticeSummeryResponse>() {
                    @Override
                    public void onResponse(Call<PracticeSummeryResponse> call, Response<PracticeSummeryResponse> response) {
                        // A body whose status is false counts as not saved, the same as no body at
                        // all.
                        saved(response.body() != null && response.body().isStatus());
                    }

                    @Override
                    public void onFailure(Call<PracticeSummeryResponse> call, Throwable t) {
                        saved(false);
                    }
                });
    }

    /**
     * This toast is the only outcome the user sees; nothing is retried.
     */
    public void saved(boolean saved) {
        Toast.makeText(this, saved ? R.string.summary_saved : R.string.summary_not_saved, Toast.LENGTH_SHORT).show();
    }
}

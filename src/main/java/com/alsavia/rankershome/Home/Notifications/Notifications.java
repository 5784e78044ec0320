/*
 * Fetches the stored user's notifications for the stored institute and lists each as its title
 * over its message. Only a response with a body is shown, and only then is the count in the notif
 * preferences reset to 0. A failed call leaves both the list and the count untouched and shows a
 * short toast.
 */
package com.alsavia.rankershome.Home.Notifications;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.shared.util.common.AppUtils;
import app.shared.util.common.LineAdapter;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Model.NotificationResponse;
import com.alsavia.rankershome.Model.NotificationResult;
import com.alsavia.rankershome.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's notifications, title over message, and marks them read: the unread count in
 * notif/count becomes 0, so the badge of the screen below hides on return.
 */
public class Notifications extends BaseActivity {

    /**
     * Built with the activity, so it already exists when onCreate attaches it to the list.
     */
    public final LineAdapter<NotificationResult> adapter = new LineAdapter<NotificationResult>() {
        @Override
        protected CharSequence label(NotificationResult item) {
            // String joining turns a null title or message into the text null.
            return item.getTitle() + "\n" + item.getMessage();
        }

        @Override
        protected void open(View view, NotificationResult item) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        RecyclerView list = findViewById(R.id.list);
        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, list);
        list.setAdapter(adapter);
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Missing ids read as 0 and are still sent.
        ApiClient.getClient().create(ApiService.class).getNotificationList("YOUR_API_KEY", sharedPreferences.getInt("user_id", 0),
                        sharedPreferences.getInt("institute_id", 0))
                .enqueue(new Callback<NotificationResponse>() {
                    @Override
                    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                        // An error status with no body leaves the list empty and the unread count
                        // as it was.
                        if (response.body() != null) {
                            adapter.show(response.body().getResults());
                            // The count is cleared only after the list has been filled. apply
                            // writes in the background without blocking.
                            getSharedPreferences("notif", MODE_PRIVATE).edit().putInt("count", 0).apply();
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationResponse> call, Throwable t) {
                        // Only a network or conversion failure reaches this point, not an error
                        // status.
                        Toast.makeText(Notifications.this, R.string.connection_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

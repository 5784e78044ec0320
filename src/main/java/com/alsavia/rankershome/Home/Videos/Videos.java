/*
 * Lists the videos of one subject. The subject id arrives in the intent, and a single server
 * request fills the list through a VideosPresenter. The activity serves as the presenter's view
 * and as the bookmark listener for the adapter's rows. The adapter starts empty and the spinner is
 * shown until the callback acts. If the load fails, this screen is replaced by the
 * connection-failure screen.
 */
package com.alsavia.rankershome.Home.Videos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.home2.BookmarkListeners;
import app.core.main.home.videos.VideosAdapter;
import app.core.main.home.videos.VideosPresenter;
import app.core.main.home.videos.VideosResponseCallback;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Model.VideosResponse;
import com.alsavia.rankershome.Model.VideosResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

public class Videos extends BaseActivity implements VideosPresenter.VideosView, BookmarkListeners.BookmarkListener {

    public CircularProgressBar progressBar;
    public VideosAdapter adapter;
    /**
     * Starts as an empty VideosResult, so the field is never null before a response arrives.
     */
    public VideosResult result;
    public VideosPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        adapter = new VideosAdapter(new ArrayList<>(), this);
        presenter = new VideosPresenter();
        result = new VideosResult();
        new VideosResponse();
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = preferences.getInt("user_id", 0);
        // The subject to load comes from the launching screen and defaults to 0 if the extra is
        // missing.
        int subId = getIntent().getIntExtra("sub_id", 0);
        RecyclerView recyclerView = findViewById(R.id.videosRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Sends the subject and user ids together with two fixed arguments. The callback then
        // reports back to the presenter and to this view.
        ApiClient.getClient().create(ApiService.class).getVideos("YOUR_API_KEY", subId, 1, 1, userId).enqueue(new VideosResponseCallback(presenter, this));
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onBookmarked(int position) {
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVideosError(String msg) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }
}

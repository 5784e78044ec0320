/*
 * Lists practice topic dates page by page in a vertical list. Page 0 is requested when the screen
 * is created. A scroll listener then asks the loader for the next page once the last item is in
 * view. The loading and lastPage fields gate the listener, so a new request is made only while
 * neither is set.
 */
package com.alsavia.rankershome.Home.TodaysPractice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.dates.DateAdapter;
import app.practice.dates.TopicDatesLoader;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

public class TopicDates extends BaseActivity implements TopicDatesLoader.TopicDatesView, DateAdapter.DateSelectListener {

    public CircularProgressBar progressBar;
    public int userId, instituteId;
    /**
     * Index of the last page requested. It starts at 0, and each load-more increases it by one.
     */
    public int page = 0;
    /**
     * loading blocks further requests while one is in progress. lastPage stops paging altogether.
     * The scroll listener checks both before it computes anything.
     */
    public boolean loading = false, lastPage = false;
    public LinearLayoutManager layoutManager;
    public TopicDatesLoader loader;
    public DateAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_dates);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        adapter  = new DateAdapter(new ArrayList<>(), this);
        loader = new TopicDatesLoader();

        RecyclerView recyclerView = findViewById(R.id.datesRV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Both flags start cleared, so the first scroll to the end can request page 1.
        loading = false;
        lastPage = false;

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        instituteId = preferences.getInt("institute_id", 0);
        userId = preferences.getInt("user_id", 0);

        // The first page is requested right away, with the activity as the view that receives the
        // dates.
        loader.loadTopicDates(this, page, userId, instituteId);

        // Requests the next page once the list has been scrolled to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (loading || lastPage)
                    return;

                // The screen is at the end when the visible count plus the first visible index
                // reaches the total. For example, 10 visible from index 15 with 25 items gives 25
                // >= 25, so the next page loads. findFirstVisibleItemPosition returns -1 when
                // nothing is laid out, which the second condition excludes.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                && firstVisibleItemPosition >= 0) {
                    page++;
                    loader.loadTopicDates(TopicDates.this, page, userId, instituteId);
                    // loading is set right after the request, so later scroll events return early
                    // instead of requesting the same page again.
                    loading = true;
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onClickSubjects(View view) {
        finish();
    }
}

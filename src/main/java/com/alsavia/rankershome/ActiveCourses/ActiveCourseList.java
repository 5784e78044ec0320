/*
 * Reads the saved user and institute ids, requests that user's active courses and fills a
 * LineAdapter with them, one line per course name. Any body's result list is shown whatever its
 * status, and a missing body clears the list. A thrown failure only shows a short toast. Tapping a
 * line starts Home with the institute id, the user id, and the course's id and cover image.
 */
package com.alsavia.rankershome.ActiveCourses;

import android.content.Intent;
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
import com.alsavia.rankershome.Home.Home;
import com.alsavia.rankershome.Model.ActiveCourseResponse;
import com.alsavia.rankershome.Model.CourseResult;
import com.alsavia.rankershome.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's active courses by name; a tap opens Home for the course, with the extras that
 * CourseList.openCourse gives.
 */
public class ActiveCourseList extends BaseActivity {

    /**
     * Set in onCreate before the request goes out and read by the adapter only when a line is
     * tapped; both are 0 when the preferences hold no value.
     */
    public int userId, instituteId;

    /**
     * Created with the activity, before onCreate runs, so it can be attached to the list at once
     * and filled whenever the response arrives.
     */
    public final LineAdapter<CourseResult> adapter = new LineAdapter<CourseResult>() {
        @Override
        protected CharSequence label(CourseResult item) {
            return item.getCourseName();
        }

        @Override
        protected void open(View view, CourseResult item) {
            Intent intent = new Intent(ActiveCourseList.this, Home.class);
            intent.putExtra("institute_id", instituteId);
            intent.putExtra("id", userId);
            intent.putExtra("courseId", item.getId());
            intent.putExtra("courseBanner", item.getCoverImage());
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_course_list);
        RecyclerView list = findViewById(R.id.list);
        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, list);
        list.setAdapter(adapter);
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        ApiClient.getClient().create(ApiService.class).activeCourse("YOUR_API_KEY", userId, instituteId)
                .enqueue(new Callback<ActiveCourseResponse>() {
                    @Override
                    public void onResponse(Call<ActiveCourseResponse> call, Response<ActiveCourseResponse> response) {
                        // A null body passes null to show, which empties the list instead of
                        // keeping older lines.
                        adapter.show(response.body() == null ? null : response.body().getResults());
                    }

                    @Override
                    public void onFailure(Call<ActiveCourseResponse> call, Throwable t) {
                        Toast.makeText(ActiveCourseList.this, R.string.connection_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

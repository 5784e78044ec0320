/*
 * Shows class headings in a LineAdapter, and a tap starts Videos2 with the class id, video URL and
 * heading. A dataList extra is shown as given and no request is made. Otherwise the type extra
 * picks the request and is_audio picks its audio or video form. A ContentCallback then puts the
 * response's results into the adapter.
 */
package com.alsavia.rankershome.Home.Class;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.api.ApiService;
import app.core.main.home.videos.ContentCallback;
import app.shared.util.common.LineAdapter;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Home.Videos.Videos2;
import com.alsavia.rankershome.Model.ClassResponse;
import com.alsavia.rankershome.Model.ClassResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

import retrofit2.Call;

import static app.core.main.home.videos.ContentCallback.API_KEY;

/**
 * Lists the classes handed in dataList, else today's (44), special (13), public (15) or private
 * (16) audio or video classes, by type and is_audio; a class plays in Videos2.
 */
public class Class extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        LineAdapter<ClassResult> adapter = new LineAdapter<ClassResult>() {
            @Override
            protected CharSequence label(ClassResult item) {
                return item.getHeading();
            }

            @Override
            protected void open(View view, ClassResult item) {
                Intent intent = new Intent(Class.this, Videos2.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("video_url", item.getVideo_url());
                intent.putExtra("heading", item.getHeading());
                startActivity(intent);
            }
        };
        ContentCallback.list(this, adapter);
        // The early return keeps a handed-in list from being replaced by a request's results.
        ArrayList<ClassResult> dataList = getIntent().getParcelableArrayListExtra("dataList");
        if (dataList != null) {
            adapter.show(dataList);
            return;
        }
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = preferences.getInt("user_id", 0);
        int instituteId = preferences.getInt("institute_id", 0);
        // sub_id defaults to 0 when the caller passes none.
        int subId = getIntent().getIntExtra("sub_id", 0);
        boolean isAudio = getIntent().getBooleanExtra("is_audio", false);
        ApiService api = ContentCallback.api();
        Call<ClassResponse> call;
        // A missing type reads as 44, and any value other than 13, 15 or 16 also falls to the
        // today request. For example, type 15 with is_audio false calls getInstPublicV with the
        // stored ids and sub_id.
        switch (getIntent().getIntExtra("type", 44)) {
            // The special and today requests take no sub_id; only the public and private ones
            // filter by subject.
            case 13:
                call = isAudio ? api.getInstSpecialA(API_KEY, userId, instituteId) : api.getInstSpecialV(API_KEY, userId, instituteId);
                break;
            case 15:
                call = isAudio ? api.getInstPublicAudio(API_KEY, userId, instituteId, subId) : api.getInstPublicV(API_KEY, userId, instituteId, subId);
                break;
            case 16:
                call = isAudio ? api.getInstPrivateAudio(API_KEY, userId, instituteId, subId) : api.getInstPrivateVideos(API_KEY, userId, instituteId, subId);
                break;
            default:
                call = isAudio ? api.getInstTodayA(API_KEY, userId, instituteId) : api.getInstTodayV(API_KEY, userId, instituteId);
        }
        call.enqueue(new ContentCallback<>(this, body -> adapter.show(body.getResults())));
    }
}

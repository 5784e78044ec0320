/*
 * Passes a ReadingAdapter aimed at Capsule_4 to ContentCallback.list. It then requests capsules
 * for the stored institute and user, and a ContentCallback hands the response's results to the
 * adapter.
 */
package com.alsavia.rankershome.Home.Capsule;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.main.home.videos.ContentCallback;
import app.core.main.home.videos.ReadingAdapter;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;

/**
 * Lists the institute's capsules by heading; a capsule opens Capsule_4.
 */
public class Capsule extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        ReadingAdapter adapter = new ReadingAdapter(Capsule_4.class);
        ContentCallback.list(this, adapter);
        // Both stored ids default to 0 when the preferences hold no value.
        ContentCallback.api().getCapsuleQns(ContentCallback.API_KEY, 0, 0, preferences.getInt("institute_id", 0), 0, preferences.getInt("user_id", 0))
                .enqueue(new ContentCallback<>(this, body -> adapter.show(body.getResults())));
    }
}

/*
 * Reads the user and institute ids from the user_and_institute_id preferences and asks the content
 * API for the study material of ContentCallback.date(0). The call is asynchronous, so the
 * ReadingAdapter handed to ContentCallback.list stays empty until the callback passes the body's
 * results to adapter.show.
 */
package com.alsavia.rankershome.Home.StudyMaterial;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.main.home.videos.ContentCallback;
import app.core.main.home.videos.ReadingAdapter;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Home.Subjects.Subjects_4;
import com.alsavia.rankershome.R;

/**
 * Lists today's study materials by heading; a material opens Subjects_4.
 */
public class StudyMaterials extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_materials);
        // Both ids fall back to 0 when the preferences hold none, as before Login has stored them.
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        ReadingAdapter adapter = new ReadingAdapter(Subjects_4.class);
        ContentCallback.list(this, adapter);
        ContentCallback.api().getStudyMaterial(ContentCallback.API_KEY, preferences.getInt("institute_id", 0), ContentCallback.date(0), preferences.getInt("user_id", 0))
                .enqueue(new ContentCallback<>(this, body -> adapter.show(body.getResults())));
    }
}

/*
 * Passes everything it was opened with, unchanged, to LearningMode or PracticeMode, so either
 * screen sees the same extras as this one.
 */
package com.alsavia.rankershome.Home.LearningMode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Home.PracticeMode.PracticeMode;
import com.alsavia.rankershome.R;

/**
 * Opens the learning or the practice mode with every extra this screen was handed.
 */
public class ModeSelection extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_selection);
    }

    public void onClickLearning(View view) {
        // putExtras(Intent) copies all of the incoming intent's extras. If there are none, the new
        // screen opens without any.
        startActivity(new Intent(this, LearningMode.class).putExtras(getIntent()));
    }

    public void onClickPractice(View view) {
        startActivity(new Intent(this, PracticeMode.class).putExtras(getIntent()));
    }
}

package com.alsavia.rankershome.Home.Preliminary;

import android.os.Bundle;

import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_2;

/**
 * The preliminary subjects of the exam type handed: QuestionAnswer_2 for the preliminary source.
 */
public class PreliminarySubjects extends QuestionAnswer_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("isPreliminary", true);
        super.onCreate(savedInstanceState);
    }
}

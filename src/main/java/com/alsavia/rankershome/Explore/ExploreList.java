package com.alsavia.rankershome.Explore;

import android.os.Bundle;

import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_2;

/**
 * The course's own subjects: QuestionAnswer_2 for type 28, with the subjects it was handed
 * (is_today) or else those the presenter loads.
 */
public class ExploreList extends QuestionAnswer_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("type", 28);
        super.onCreate(savedInstanceState);
    }
}

/*
 * Practice_2 whose questionSet always asks for the preliminary OMR set, so none of the extras
 * Practice_2 reads to choose a set have any effect.
 */
package com.alsavia.rankershome.Home.Practice;

import com.alsavia.rankershome.Model.PracticeExamResponse;

import retrofit2.Call;

/**
 * Practice_2 with the preliminary OMR set.
 */
public class Practice extends Practice_2 {

    @Override
    public Call<PracticeExamResponse> questionSet() {
        return api.getPrelimsOMR("YOUR_API_KEY");
    }
}

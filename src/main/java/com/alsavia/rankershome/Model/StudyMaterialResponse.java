/*
 * Wraps a list of StudyMaterialResult, the item type TodaysPracticeResult also uses for its
 * materials.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class StudyMaterialResponse {

    private List<StudyMaterialResult> results;

    public List<StudyMaterialResult> getResults() {
        return results;
    }
}

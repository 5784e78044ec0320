/*
 * Pairs a status flag with a list of SubjectsResult, where each subject is an id and a sub_name.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class SubjectsResponse {

    private boolean status;
    private List<SubjectsResult> results;

    public boolean isStatus() {
        return status;
    }

    public List<SubjectsResult> getResults() {
        return results;
    }
}

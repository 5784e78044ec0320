/*
 * Wraps one list of Pq_Questions_Result behind a getter; TExamQuestResponse inherits it unchanged.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class PracticeExamResponse {

    private List<Pq_Questions_Result> results;

    public List<Pq_Questions_Result> getResults() {
        return results;
    }
}

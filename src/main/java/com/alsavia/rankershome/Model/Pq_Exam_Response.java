/*
 * Wraps a results list of Pq_Exam_Result entries, each an id and a name string.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class Pq_Exam_Response {

    private List<Pq_Exam_Result> results;

    public List<Pq_Exam_Result> getResults() {
        return results;
    }
}

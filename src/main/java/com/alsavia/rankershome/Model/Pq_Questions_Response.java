/*
 * One previous-paper question set: a status flag, the question list, and two int counts,
 * deleted_questions and total_mark, held apart from that list and reading 0 when unset.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class Pq_Questions_Response {

    private boolean status;
    private List<Pq_Questions_Result> results;
    private int deleted_questions;
    private int total_mark;

    public boolean isStatus() {
        return status;
    }

    public List<Pq_Questions_Result> getResults() {
        return results;
    }

    public int getDeleted_questions() {
        return deleted_questions;
    }

    public int getTotal_mark() {
        return total_mark;
    }
}

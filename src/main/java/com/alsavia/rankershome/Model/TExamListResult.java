package com.alsavia.rankershome.Model;

/**
 * One of today's exams; attended is 1 once the user has taken it.
 */
public class TExamListResult {

    private String id;
    private String exam_name;
    private int attended;

    public String getId() {
        return id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public int getAttended() {
        return attended;
    }
}

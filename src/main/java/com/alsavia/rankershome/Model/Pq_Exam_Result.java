package com.alsavia.rankershome.Model;

/**
 * An exam, year or district of the previous papers.
 */
public class Pq_Exam_Result {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Read-only record of one achievement that CourseResponse lists. It has no setters or constructor,
 * so only reflection, such as JSON parsing, fills it.
 */
package com.alsavia.rankershome.Model;

public class AchievementsResult {

    private int id;
    private String name;
    private String exam;
    private int rank;
    private String photo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExam() {
        return exam;
    }

    public int getRank() {
        return rank;
    }

    public String getPhoto() {
        return photo;
    }
}

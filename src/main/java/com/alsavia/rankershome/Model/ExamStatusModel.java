/*
 * State of one upcoming exam as HomeResponse carries it under exam_status: an id, a status code, a
 * name, an image, and the remaining time held as a long.
 */
package com.alsavia.rankershome.Model;

public class ExamStatusModel {

    private int id;
    private int status;
    private String exam_name;
    private String image;
    private long time_left;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getImage() {
        return image;
    }

    /** Seconds until the exam starts. */
    public long getTime_left() {
        return time_left;
    }
}

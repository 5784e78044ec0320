package com.alsavia.rankershome.Model;

public class ExamStatusModel {

    private int status;
    private String exam_name;

    public int getStatus() {
        return status;
    }

    public String getExam_name() {
        return exam_name;
    }
}

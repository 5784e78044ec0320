/*
 * Score summary made of ints: score, counts of correct, wrong and unanswered answers, avg_time and
 * total_time. All are read-only, and no value is derived from the others here.
 */
package com.alsavia.rankershome.Model;

public class TExamHistory_Result {

    private int score;
    private int correct;
    private int wrong;
    private int unanswered;
    private int avg_time;
    private int total_time;

    public int getScore() {
        return score;
    }

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    public int getUnanswered() {
        return unanswered;
    }

    public int getAvg_time() {
        return avg_time;
    }

    public int getTotal_time() {
        return total_time;
    }
}

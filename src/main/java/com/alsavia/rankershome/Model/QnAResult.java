/*
 * One question and answer pair with its id and an int formula_status, all read-only through
 * getters; no code in this class assigns the fields.
 */
package com.alsavia.rankershome.Model;

public class QnAResult {

    private int id;
    private String question;
    private String answer;
    private int formula_status;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getFormula_status() {
        return formula_status;
    }
}

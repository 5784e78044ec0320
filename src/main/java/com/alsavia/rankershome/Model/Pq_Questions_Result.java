/*
 * Holds one practice question as read-only data: its id, top_parent, type code, text, description,
 * a PqOptions object, answer, formula_status and hintImage. No constructor or setter in this class
 * assigns the fields, so they are only filled from outside.
 */
package com.alsavia.rankershome.Model;

public class Pq_Questions_Result {

    private int id;
    private int top_parent;
    private int question_type;
    private String question;
    private String description;
    /**
     * All options sit together in one PqOptions object rather than in separate string fields.
     */
    private PqOptions pqOptions;
    private String answer;
    private int formula_status;
    private String hintImage;

    public int getId() {
        return id;
    }

    public int getTop_parent() {
        return top_parent;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public String getQuestion() {
        return question;
    }

    public String getDescription() {
        return description;
    }

    public PqOptions getPqOptions() {
        return pqOptions;
    }

    public String getAnswer() {
        return answer;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getHintImage() {
        return hintImage;
    }
}

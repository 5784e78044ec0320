/*
 * The four answer options of a previous-paper question. They are held as separate string fields,
 * not a list, so each getter returns one option or null.
 */
package com.alsavia.rankershome.Model;

public class PqOptions {

    private String option1;
    private String option2;
    private String option3;
    private String option4;

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }
}

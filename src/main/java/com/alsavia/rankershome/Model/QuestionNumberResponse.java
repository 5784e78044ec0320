/*
 * Reports a boolean status and an int count, both read-only through getters.
 */
package com.alsavia.rankershome.Model;

public class QuestionNumberResponse {

    private boolean status;
    private int count;

    public boolean isStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}

/*
 * Reply for exam history with a status flag, one TExamHistory_Result, a list of further
 * TExamHistory_Result entries and an int result_status.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class TExamHistory_Response {

    private boolean status;
    private TExamHistory_Result tExamHistory_result;
    private List<TExamHistory_Result> practiceResult_parentwises;
    private int result_status;

    public boolean isStatus() {
        return status;
    }

    /**
     * The getter keeps the field's leading lower-case t, which gives the name
     * gettExamHistory_result.
     */
    public TExamHistory_Result gettExamHistory_result() {
        return tExamHistory_result;
    }

    public List<TExamHistory_Result> getPracticeResult_parentwises() {
        return practiceResult_parentwises;
    }

    public int getResult_status() {
        return result_status;
    }
}

/*
 * Pairs a status flag with a list of Search_Result entries, and callers read both only through
 * getters.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class Search_Response {

    private boolean status;
    private List<Search_Result> results;

    public boolean isStatus() {
        return status;
    }

    public List<Search_Result> getResults() {
        return results;
    }
}

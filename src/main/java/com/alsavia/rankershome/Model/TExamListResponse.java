/*
 * Wraps a list of TExamListResult, each an exam id, a name and an attended flag.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class TExamListResponse {

    private List<TExamListResult> results;

    public List<TExamListResult> getResults() {
        return results;
    }
}

/*
 * Pairs a boolean status with a list of QnAResult entries; both are only read here and never set.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class QnAResponse {

    private boolean status;
    private List<QnAResult> results;

    public boolean isStatus() {
        return status;
    }

    public List<QnAResult> getResults() {
        return results;
    }
}

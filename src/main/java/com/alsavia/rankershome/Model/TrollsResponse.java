/*
 * Pairs a status flag with a list of TrollsResult, which is read through getTrollsResults.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class TrollsResponse {

    private boolean status;
    private List<TrollsResult> trollsResults;

    public boolean isStatus() {
        return status;
    }

    public List<TrollsResult> getTrollsResults() {
        return trollsResults;
    }
}

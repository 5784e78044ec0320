/*
 * Wraps a results list of current affairs, using the item type HomeResponse uses.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class Current_Affairs_Response {

    private List<HomeCurrentAffairResult> results;

    public List<HomeCurrentAffairResult> getResults() {
        return results;
    }
}

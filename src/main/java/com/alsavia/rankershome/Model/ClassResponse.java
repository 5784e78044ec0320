/*
 * Wraps a results list of ClassResult items, null when nothing sets it.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class ClassResponse {

    private List<ClassResult> results;

    public List<ClassResult> getResults() {
        return results;
    }
}

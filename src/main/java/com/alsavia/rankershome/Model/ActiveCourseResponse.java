/*
 * Wraps a results list of courses, which stays null when nothing sets it.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class ActiveCourseResponse {

    private List<CourseResult> results;

    public List<CourseResult> getResults() {
        return results;
    }
}

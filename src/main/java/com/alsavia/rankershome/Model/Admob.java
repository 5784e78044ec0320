/*
 * Holds one int, rankers, for the admob part of CourseResponse.
 */
package com.alsavia.rankershome.Model;

public class Admob {

    private int rankers;

    public int getRankers() {
        return rankers;
    }
}

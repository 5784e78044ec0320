/*
 * One announcement of HomeResponse, reduced to its title text.
 */
package com.alsavia.rankershome.Model;

public class AnnouncementResult {

    private String title;

    public String getTitle() {
        return title;
    }
}

/*
 * One news or current-affairs item with an id, heading, description, image and date. HomeResponse,
 * CourseResponse and Current_Affairs_Response all use it, and its date stays a string.
 */
package com.alsavia.rankershome.Model;

public class HomeCurrentAffairResult {

    private int id;
    private String heading;
    private String description;
    private String image;
    private String date;

    public int getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }
}

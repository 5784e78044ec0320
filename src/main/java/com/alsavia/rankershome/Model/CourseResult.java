/*
 * One course entry: an id, an int status, a name, and icon and cover image references. The ints
 * read 0 and the strings null when unset.
 */
package com.alsavia.rankershome.Model;

public class CourseResult {

    private int id;
    private int status;
    private String courseName;
    private String icon;
    private String coverImage;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getIcon() {
        return icon;
    }

    public String getCoverImage() {
        return coverImage;
    }
}

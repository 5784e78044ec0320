/*
 * One banner of CourseResponse, reduced to its image reference.
 */
package com.alsavia.rankershome.Model;

public class HomeBanner {

    private String image;

    public String getImage() {
        return image;
    }
}

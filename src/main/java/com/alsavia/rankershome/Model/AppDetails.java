/*
 * The app icon reference and number that CourseResponse and HomeResponse both carry as
 * app_details.
 */
package com.alsavia.rankershome.Model;

public class AppDetails {

    private String app_icon;
    private String number;

    public String getApp_icon() {
        return app_icon;
    }

    public String getNumber() {
        return number;
    }
}

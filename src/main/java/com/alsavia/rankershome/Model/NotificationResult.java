/*
 * One notification, with a title and a message, both strings that read null when unset.
 */
package com.alsavia.rankershome.Model;

public class NotificationResult {

    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}

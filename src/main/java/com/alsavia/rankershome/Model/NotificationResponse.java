package com.alsavia.rankershome.Model;

import java.util.List;

/**
 * Wraps a results list of notifications, null when nothing sets it.
 */
public class NotificationResponse {

    private List<NotificationResult> results;

    public List<NotificationResult> getResults() {
        return results;
    }
}

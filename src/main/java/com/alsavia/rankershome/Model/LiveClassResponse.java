/*
 * Holds one link string for a live class, null when unset.
 */
package com.alsavia.rankershome.Model;

public class LiveClassResponse {

    private String link;

    public String getLink() {
        return link;
    }
}

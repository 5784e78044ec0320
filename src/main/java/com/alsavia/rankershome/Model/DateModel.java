/*
 * Holds one date kept as text; nothing here parses it.
 */
package com.alsavia.rankershome.Model;

public class DateModel {

    private String date;

    public String getDate() {
        return date;
    }
}

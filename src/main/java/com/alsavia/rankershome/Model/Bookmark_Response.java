/*
 * Carries only a status flag, which also reads false when nothing sets it.
 */
package com.alsavia.rankershome.Model;

public class Bookmark_Response {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}

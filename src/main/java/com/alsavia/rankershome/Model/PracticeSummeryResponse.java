/*
 * Carries only a boolean status flag, which is read through isStatus.
 */
package com.alsavia.rankershome.Model;

public class PracticeSummeryResponse {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}

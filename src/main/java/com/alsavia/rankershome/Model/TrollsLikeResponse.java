/*
 * Holds just one boolean status, read through isStatus.
 */
package com.alsavia.rankershome.Model;

public class TrollsLikeResponse {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}

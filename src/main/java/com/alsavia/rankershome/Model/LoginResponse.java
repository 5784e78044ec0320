/*
 * Only a status flag; Login treats true as a registered number.
 */
package com.alsavia.rankershome.Model;

public class LoginResponse {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}

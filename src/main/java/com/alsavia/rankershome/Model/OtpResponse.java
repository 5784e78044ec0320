/*
 * The answer to checkOTP: a status flag plus the user id, institute id, token and insti_number.
 * Login saves the last four to preferences only when status is true.
 */
package com.alsavia.rankershome.Model;

public class OtpResponse {

    private boolean status;
    private int user_id;
    private int institute_id;
    private String token;
    private String insti_number;

    public boolean isStatus() {
        return status;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getToken() {
        return token;
    }

    public String getInsti_number() {
        return insti_number;
    }
}

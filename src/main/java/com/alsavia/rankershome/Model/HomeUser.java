/*
 * The user's profile as CourseResponse and HomeResponse carry it. Every field is a string,
 * institute_id included, while OtpResponse and the stored preferences hold the institute id as an
 * int.
 */
package com.alsavia.rankershome.Model;

public class HomeUser {

    private String auth_key;
    private String user_name;
    private String phone;
    private String email;
    private String institute_id;
    private String address;
    private String prof_image;

    public String getAuth_key() {
        return auth_key;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public String getAddress() {
        return address;
    }

    public String getProf_image() {
        return prof_image;
    }
}

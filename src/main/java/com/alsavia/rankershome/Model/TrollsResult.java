/*
 * One post with its id, image, subject name, description, a time string and a hint. like_status is
 * the only field that has a setter, so it alone can change once the object is filled.
 */
package com.alsavia.rankershome.Model;

public class TrollsResult {

    private int id;
    private String image;
    private String sub_name;
    private String description;
    private String time;
    private String hint;
    private int like_status;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getHint() {
        return hint;
    }

    public int getLike_status() {
        return like_status;
    }

    /**
     * This is the only mutator in the class; every other field keeps the value it was first filled
     * with.
     */
    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }
}

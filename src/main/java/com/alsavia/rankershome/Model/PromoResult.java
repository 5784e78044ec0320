/*
 * A promotion item with id, heading, description, thumbnail and video_url, each exposed by a
 * getter, with no setter or constructor argument to change them.
 */
package com.alsavia.rankershome.Model;

public class PromoResult {

    private int id;
    private String heading;
    private String description;
    private String thumbnail;
    private String video_url;

    public int getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo_url() {
        return video_url;
    }
}

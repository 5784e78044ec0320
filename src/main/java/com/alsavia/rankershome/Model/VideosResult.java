/*
 * One video with id, heading, description, video_url and thumbnail, the same set of fields that
 * PromoResult has, all read-only through getters.
 */
package com.alsavia.rankershome.Model;

public class VideosResult {

    private int id;
    private String heading;
    private String description;
    private String video_url;
    private String thumbnail;

    public int getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}

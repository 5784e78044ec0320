/*
 * A status flag plus a list of VideosResult, each a video with its url and thumbnail.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class VideosResponse {

    private boolean status;
    private List<VideosResult> results;

    public boolean isStatus() {
        return status;
    }

    public List<VideosResult> getResults() {
        return results;
    }
}

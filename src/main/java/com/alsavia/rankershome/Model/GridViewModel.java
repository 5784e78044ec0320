/*
 * One grid entry of HomeResponse: an id with its label text.
 */
package com.alsavia.rankershome.Model;

public class GridViewModel {

    private int id;
    private String labels;

    public int getId() {
        return id;
    }

    public String getLabels() {
        return labels;
    }
}

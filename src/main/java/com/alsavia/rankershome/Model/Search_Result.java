/*
 * One search hit made of an int type, heading, description, url and an int formula_status. The
 * codes in the two ints are given no meaning in this class.
 */
package com.alsavia.rankershome.Model;

public class Search_Result {

    private int type;
    private String heading;
    private String description;
    private String url;
    private int formula_status;

    public int getType() {
        return type;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getFormula_status() {
        return formula_status;
    }
}

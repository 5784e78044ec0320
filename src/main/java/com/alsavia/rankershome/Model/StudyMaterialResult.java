/*
 * One study material with id, heading, description and file_name, all read-only through getters
 * and assigned nowhere in this class.
 */
package com.alsavia.rankershome.Model;

public class StudyMaterialResult {

    private int id;
    private String heading;
    private String description;
    private String file_name;

    public int getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_name() {
        return file_name;
    }
}

/*
 * Same shape as StudyMaterialResponse, under its own type for notes.
 */
package com.alsavia.rankershome.Model;

public class NotesResponse extends StudyMaterialResponse {
}

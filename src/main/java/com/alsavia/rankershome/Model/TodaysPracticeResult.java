/*
 * Bundles one day's home content: a status flag, the int counters todayExam, audio and video,
 * ClassResult lists for audio and video, a StudyMaterialResult list and three SubjectsResult
 * lists. The getters return the stored lists themselves, so a change made through a returned list
 * changes this object.
 */
package com.alsavia.rankershome.Model;

import java.util.ArrayList;
import java.util.List;

public class TodaysPracticeResult {

    private boolean status;
    private int todayExam;
    private int audio;
    private int video;
    private ArrayList<ClassResult> audioList;
    private ArrayList<ClassResult> videoList;
    private List<StudyMaterialResult> materials;
    /**
     * dalmerix, questions and instQuestions share the Parcelable SubjectsResult type, so any of
     * them can be put into an intent as a parcelable list.
     */
    private ArrayList<SubjectsResult> dalmerix;
    private ArrayList<SubjectsResult> questions;
    private ArrayList<SubjectsResult> instQuestions;

    public boolean isStatus() {
        return status;
    }

    public int getTodayExam() {
        return todayExam;
    }

    public int getAudio() {
        return audio;
    }

    public int getVideo() {
        return video;
    }

    public ArrayList<ClassResult> getAudioList() {
        return audioList;
    }

    public ArrayList<ClassResult> getVideoList() {
        return videoList;
    }

    public List<StudyMaterialResult> getMaterials() {
        return materials;
    }

    public ArrayList<SubjectsResult> getDalmerix() {
        return dalmerix;
    }

    public ArrayList<SubjectsResult> getQuestions() {
        return questions;
    }

    public ArrayList<SubjectsResult> getInstQuestions() {
        return instQuestions;
    }
}

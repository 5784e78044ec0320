/*
 * Everything one home response returns: status, payment state, user and app details, expiry date,
 * version, grid entries, news, announcements and the current exam status. It shares the user, app
 * and expiry fields with CourseResponse but has its own grid and announcement lists.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class HomeResponse {

    private boolean status;
    private int payment_status;
    private HomeUser homeUsers;
    private AppDetails app_details;
    private String expiryDate;
    private int version;
    /**
     * grid, news and announcements stay null when unset, so a missing section needs a null check
     * before iterating.
     */
    private List<GridViewModel> grid;
    private List<HomeCurrentAffairResult> news;
    private List<AnnouncementResult> announcements;
    private ExamStatusModel exam_status;

    public boolean isStatus() {
        return status;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public HomeUser getHomeUsers() {
        return homeUsers;
    }

    public AppDetails getApp_details() {
        return app_details;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getVersion() {
        return version;
    }

    public List<GridViewModel> getGrid() {
        return grid;
    }

    public List<HomeCurrentAffairResult> getNews() {
        return news;
    }

    public List<AnnouncementResult> getAnnouncements() {
        return announcements;
    }

    public ExamStatusModel getExam_status() {
        return exam_status;
    }
}

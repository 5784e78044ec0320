/*
 * Bundles what one course response returns: a status flag, the course list, payment and
 * subscription status, ad, user and app details, expiry date, version, a banner path, banners,
 * current affairs, promotions and achievements.
 */
package com.alsavia.rankershome.Model;

import java.util.List;

public class CourseResponse {

    private boolean status;
    /**
     * Every list stays null, not empty, when the body leaves it out, so callers need a null check
     * before iterating.
     */
    private List<CourseResult> courseResults;
    /**
     * payment_status and subScriptionStatus are separate ints whose meaning is not fixed here;
     * both read 0 when unset.
     */
    private int payment_status;
    private Admob admob;
    private HomeUser homeUsers;
    private AppDetails app_details;
    private String expiryDate;
    /**
     * Its getter is getyKey, with a lower-case y.
     */
    private String yKey;
    private int version;
    private String banner_path;
    private List<HomeBanner> homeBanners;
    private List<HomeCurrentAffairResult> homeCurrentAffairResults;
    private List<PromoResult> promoResults;
    private List<AchievementsResult> achievementsResults;
    private int subScriptionStatus;

    public boolean isStatus() {
        return status;
    }

    public List<CourseResult> getCourseResults() {
        return courseResults;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public Admob getAdmob() {
        return admob;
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

    public String getyKey() {
        return yKey;
    }

    public int getVersion() {
        return version;
    }

    public String getBanner_path() {
        return banner_path;
    }

    public List<HomeBanner> getHomeBanners() {
        return homeBanners;
    }

    public List<HomeCurrentAffairResult> getHomeCurrentAffairResults() {
        return homeCurrentAffairResults;
    }

    public List<PromoResult> getPromoResults() {
        return promoResults;
    }

    public List<AchievementsResult> getAchievementsResults() {
        return achievementsResults;
    }

    public int getSubScriptionStatus() {
        return subScriptionStatus;
    }
}

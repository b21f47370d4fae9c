/*
 * A user's picture, name and region, an int today_bushu, and a list of DayStep records that each
 * pair a date string with a bushu string.
 */
package com.telravo.sports.bean;

import java.util.List;

/**
 * 一个用户的运动详情：资料和每天的步数
 */
public class SportDetailData {
    private String picture;
    private String name;
    private String region;
    private int today_bushu;
    private List<DayStep> list;

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public int getToday_bushu() {
        return today_bushu;
    }

    public List<DayStep> getList() {
        return list;
    }

    /**
     * Static, so it can be created without an outer SportDetailData instance.
     */
    public static class DayStep {
        /** yyyy-MM-dd */
        private String date;
        /**
         * Held as a String, unlike the outer int today_bushu, so a consumer needing a number must
         * parse it.
         */
        private String bushu;

        public String getDate() {
            return date;
        }

        public String getBushu() {
            return bushu;
        }
    }
}

/*
 * Holds the current level data that getSportLevelData returns. All five fields are strings.
 */
package com.telravo.sports.bean;

public class SportLevel {
    private String level;
    private String hanshui;
    private String level_ch;
    private String level_picture;
    /**
     * This field has a getter but no setter, so code that builds a SportLevel by hand cannot fill
     * it.
     */
    private String is_set_pay_password;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHanshui() {
        return hanshui;
    }

    public void setHanshui(String hanshui) {
        this.hanshui = hanshui;
    }

    public String getLevel_ch() {
        return level_ch;
    }

    public void setLevel_ch(String level_ch) {
        this.level_ch = level_ch;
    }

    public String getLevel_picture() {
        return level_picture;
    }

    public void setLevel_picture(String level_picture) {
        this.level_picture = level_picture;
    }

    public String getIs_set_pay_password() {
        return is_set_pay_password;
    }
}

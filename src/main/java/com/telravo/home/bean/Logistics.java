/*
 * Carries one entry of HomeData's wuliu list, and the payload of a logistics row in
 * HomeTypeSection. It is a plain mutable bean with one getter and one setter per field and no
 * other logic.
 */
package com.telravo.home.bean;

public class Logistics {
    /**
     * id : 1
     * zhdz : string
     * xhdz : string
     * yunfee : 1
     * create_time : 截单时间
     * huowuWeight : 1
     * huowuName : 1
     * gonglishu : 1
     * yongcheType : 1
     * huowuShuliang : 1
     * chechang : 1
     * chexing : 1
     * isShowNoNums : string
     * fbzPicture : string
     * fbzName : string
     * userStatus : 1
     * phone : 1 联系电话
     */
    private int id;
    /**
     * id, yunfee, huowuWeight and huowuShuliang are int, so a value that was never set reads as 0
     * and cannot be told apart from a real 0. Every other field is a String and reads as null
     * until set.
     */
    private String zhdz;
    private String xhdz;
    private int yunfee;

    /**
     * create_time is a String, so it is held as text and never parsed here.
     */
    private String create_time;
    private int huowuWeight;
    /**
     * The sample above gives huowuName, gonglishu, yongcheType, chechang, chexing, userStatus and
     * phone the value 1, yet these fields are String and hold that value as text; only the four
     * int fields take numbers.
     */
    private String huowuName;

    private String gonglishu;
    private String yongcheType;
    private int huowuShuliang;

    private String chechang;
    private String chexing;

    /**
     * isShowNoNums is a String despite its is prefix, and its getter is getIsShowNoNums rather
     * than a boolean-style accessor.
     */
    private String isShowNoNums;
    private String fbzPicture;
    private String fbzName;

    private String userStatus;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZhdz() {
        return zhdz;
    }

    public void setZhdz(String zhdz) {
        this.zhdz = zhdz;
    }

    public String getXhdz() {
        return xhdz;
    }

    public void setXhdz(String xhdz) {
        this.xhdz = xhdz;
    }

    public int getHuowuWeight() {
        return huowuWeight;
    }

    public void setHuowuWeight(int huowuWeight) {
        this.huowuWeight = huowuWeight;
    }

    public int getYunfee() {
        return yunfee;
    }

    public void setYunfee(int yunfee) {
        this.yunfee = yunfee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHuowuName() {
        return huowuName;
    }

    public void setHuowuName(String huowuName) {
        this.huowuName = huowuName;
    }

    public String getGonglishu() {
        return gonglishu;
    }

    public void setGonglishu(String gonglishu) {
        this.gonglishu = gonglishu;
    }

    public String getYongcheType() {
        return yongcheType;
    }

    public void setYongcheType(String yongcheType) {
        this.yongcheType = yongcheType;
    }

    public int getHuowuShuliang() {
        return huowuShuliang;
    }

    public void setHuowuShuliang(int huowuShuliang) {
        this.huowuShuliang = huowuShuliang;
    }

    public String getChechang() {
        return chechang;
    }

    public void setChechang(String chechang) {
        this.chechang = chechang;
    }

    public String getChexing() {
        return chexing;
    }

    public void setChexing(String chexing) {
        this.chexing = chexing;
    }

    public String getIsShowNoNums() {
        return isShowNoNums;
    }

    public void setIsShowNoNums(String isShowNoNums) {
        this.isShowNoNums = isShowNoNums;
    }

    public String getFbzPicture() {
        return fbzPicture;
    }

    public void setFbzPicture(String fbzPicture) {
        this.fbzPicture = fbzPicture;
    }

    public String getFbzName() {
        return fbzName;
    }

    public void setFbzName(String fbzName) {
        this.fbzName = fbzName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Returns phone exactly as stored, with no formatting or check.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

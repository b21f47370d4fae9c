/*
 * Plain data holder for one logistics entry: a long id, the zhdz and xhdz locations both as parts
 * and as single strings, cargo and vehicle values, fees, times, a phone, names and text flags,
 * each reached through a getter and setter with no checks or derived values. LogisticsListEntity
 * reads getId from the last entry of a page.
 */
package com.telravo.logistics.bean;

public class LogisticsEntity {

    /**
     * A long, while uid is an int; getLastLogisticId returns this value or 0 for an empty page, so
     * an entry with id 0 cannot be told apart from an empty page there.
     */
    private long id;
    private String picture;
    /**
     * Kept as text, like userStatus on LogisticsListEntity; this class gives its values no
     * meaning.
     */
    private String userStatus;
    private int uid;
    private String title;
    /**
     * The four zhdz parts and the four xhdz parts below are set on their own; nothing here builds
     * the combined zhdz or xhdz strings from them, so both forms must be filled by whoever sets
     * them.
     */
    private String zhdzSheng;
    private String zhdzShi;
    private String zhdzQu;
    private String zhdzAddress;
    private String xhdzSheng;
    private String xhdzShi;
    private String xhdzQu;
    private String xhdzAddress;
    private String gonglishu;
    private String huowuName;
    private String huowuDanwei;
    /**
     * Quantities and money are ints, so unset values read as 0 rather than null, while shengyu
     * further down is a String.
     */
    private int huowuShuliang;
    private int yunfee;
    private String chexing;
    private String chechang;
    private String yongcheType;
    /**
     * An int flag, whereas isShowNoNums and isShowPayButton are Strings, so callers test them in
     * different ways.
     */
    private int isXxfee;
    private String create_time;                 //天 datetime
    private String fabuName;
    private String phone;
    private String zhuanghuoTime;               //日 data
    private String update_time;                 //天 datetime
    private int buy_huowuShuliang;              //购买货物数量
    private int huowuWeight;                    //物流重量
    /**
     * Single-string forms of the two locations, independent of the part fields above.
     */
    private String zhdz;
    private String xhdz;
    /**
     * Display switches stored as text; this class does not check or convert their values.
     */
    private String isShowNoNums;
    private String isShowPayButton;
    private int price;                          //价格
    private String juli;                        //距离
    private String shengyu;                     //剩余数量

    /**
     * Read by LogisticsListEntity.getLastLogisticId for the last entry of a page.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZhdzSheng() {
        return zhdzSheng;
    }

    public void setZhdzSheng(String zhdzSheng) {
        this.zhdzSheng = zhdzSheng;
    }

    public String getZhdzShi() {
        return zhdzShi;
    }

    public void setZhdzShi(String zhdzShi) {
        this.zhdzShi = zhdzShi;
    }

    public String getZhdzQu() {
        return zhdzQu;
    }

    public void setZhdzQu(String zhdzQu) {
        this.zhdzQu = zhdzQu;
    }

    public String getZhdzAddress() {
        return zhdzAddress;
    }

    public void setZhdzAddress(String zhdzAddress) {
        this.zhdzAddress = zhdzAddress;
    }

    public String getXhdzSheng() {
        return xhdzSheng;
    }

    public void setXhdzSheng(String xhdzSheng) {
        this.xhdzSheng = xhdzSheng;
    }

    public String getXhdzShi() {
        return xhdzShi;
    }

    public void setXhdzShi(String xhdzShi) {
        this.xhdzShi = xhdzShi;
    }

    public String getXhdzQu() {
        return xhdzQu;
    }

    public void setXhdzQu(String xhdzQu) {
        this.xhdzQu = xhdzQu;
    }

    public String getXhdzAddress() {
        return xhdzAddress;
    }

    public void setXhdzAddress(String xhdzAddress) {
        this.xhdzAddress = xhdzAddress;
    }

    public String getGonglishu() {
        return gonglishu;
    }

    public void setGonglishu(String gonglishu) {
        this.gonglishu = gonglishu;
    }

    public String getHuowuName() {
        return huowuName;
    }

    public void setHuowuName(String huowuName) {
        this.huowuName = huowuName;
    }

    public String getHuowuDanwei() {
        return huowuDanwei;
    }

    public void setHuowuDanwei(String huowuDanwei) {
        this.huowuDanwei = huowuDanwei;
    }

    public int getHuowuShuliang() {
        return huowuShuliang;
    }

    public void setHuowuShuliang(int huowuShuliang) {
        this.huowuShuliang = huowuShuliang;
    }

    /**
     * yunfee and price are separate int fields; no getter here combines or converts them.
     */
    public int getYunfee() {
        return yunfee;
    }

    public void setYunfee(int yunfee) {
        this.yunfee = yunfee;
    }

    public String getYongcheType() {
        return yongcheType;
    }

    public void setYongcheType(String yongcheType) {
        this.yongcheType = yongcheType;
    }

    public int getIsXxfee() {
        return isXxfee;
    }

    public void setIsXxfee(int isXxfee) {
        this.isXxfee = isXxfee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returned exactly as stored; no parsing into a date happens in this class.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * buy_huowuShuliang is stored apart from huowuShuliang and shengyu; no method here subtracts
     * one from the other.
     */
    public int getBuy_huowuShuliang() {
        return buy_huowuShuliang;
    }

    public void setBuy_huowuShuliang(int buy_huowuShuliang) {
        this.buy_huowuShuliang = buy_huowuShuliang;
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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getFabuName() {
        return fabuName;
    }

    public void setFabuName(String fabuName) {
        this.fabuName = fabuName;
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

    /**
     * zhuanghuoTime is a separate String from create_time and update_time, and none of the three
     * is parsed here.
     */
    public String getZhuanghuoTime() {
        return zhuanghuoTime;
    }

    public void setZhuanghuoTime(String zhuanghuoTime) {
        this.zhuanghuoTime = zhuanghuoTime;
    }

    /**
     * Weight is an int, so fractional weights cannot be held.
     */
    public int getHuowuWeight() {
        return huowuWeight;
    }

    public void setHuowuWeight(int huowuWeight) {
        this.huowuWeight = huowuWeight;
    }

    public String getIsShowNoNums() {
        return isShowNoNums;
    }

    public void setIsShowNoNums(String isShowNoNums) {
        this.isShowNoNums = isShowNoNums;
    }

    public String getIsShowPayButton() {
        return isShowPayButton;
    }

    public void setIsShowPayButton(String isShowPayButton) {
        this.isShowPayButton = isShowPayButton;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    /**
     * shengyu is text, so any arithmetic on it must parse it first.
     */
    public String getShengyu() {
        return shengyu;
    }

    public void setShengyu(String shengyu) {
        this.shengyu = shengyu;
    }
}

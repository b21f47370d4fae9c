/*
 * Holds filter choices, each a list of strings, plus two free-text custom values, and turns each
 * group into one comma-separated request value through formatParam. The getParam methods pair
 * chechangs with chechangCustom and zlfws with zlfwCustom; the other five lists are joined alone.
 * The object can be passed in a Parcel, where writeToParcel and the Parcel constructor must visit
 * the nine fields in the same order.
 */
package com.telravo.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LogisticFilter implements Parcelable {
    /**
     * 车型
     */
    private List<String> chexins;
    /**
     * 车长
     */
    private List<String> chechangs;
    /**
     * Appended after the chechangs entries by getParamChechang, so a custom value is sent even
     * when no list entries are chosen.
     */
    private String chechangCustom;
    /**
     * 装货时间
     */
    private List<String> zhuanghuoTimes;
    /**
     * 用车类型
     */
    private List<String> yongcheTypes;
    /**
     * 卸货地址位置
     */
    private List<String> xhdzs;
    /**
     * 装货地址位置
     */
    private List<String> zhdzs;
    /**
     * 装卸方式
     */
    private List<String> zlfws;
    /**
     * Appended after the zlfws entries by getParamZlfw in the same way.
     */
    private String zlfwCustom;


    /**
     * Each getParam method returns null, not an empty string, when its list is null or empty and
     * it has no custom value.
     */
    public String getParamChexin() {
        return formatParam(chexins, null);
    }

    public String getParamChechang() {
        return formatParam(chechangs, chechangCustom);
    }

    public String getParamZhuanghuoTime() {
        return formatParam(zhuanghuoTimes, null);
    }

    public String getParamYongcheType() {
        return formatParam(yongcheTypes, null);
    }

    public String getParamXhdz() {
        return formatParam(xhdzs, null);
    }

    public String getParamZlfw() {
        return formatParam(zlfws, zlfwCustom);
    }

    public String getParamZhdz() {
        return formatParam(zhdzs, null);
    }

    /**
     * Joins list entries with commas and appends customValue when it is non-null. For example,
     * ["a","b"] plus "5-10" gives "a,b,5-10", an empty list plus "5-10" gives "5-10", and a null or
     * empty list with no custom value gives null. An empty custom string still counts as present.
     */
    private String formatParam(List<String> list, String customValue) {
        StringBuilder builder = null;
        if (list != null && list.size() != 0) {
            builder = new StringBuilder();
            // The comma goes only between entries, so ["a"] gives "a" with no trailing separator;
            // a null entry is appended as the text null.
            for (int i = 0; i < list.size(); ++i) {
                builder.append(list.get(i));
                if (i != list.size() - 1) {
                    builder.append(",");
                }
            }
        }
        if (customValue != null) {
            if (builder != null) {
                // A comma is added before the custom value only when list text came first, which
                // avoids a leading comma.
                builder.append(",");
            } else {
                builder = new StringBuilder();
            }
            builder.append(customValue);
        }
        return builder != null ? builder.toString() : null;
    }


    /**
     * The setters keep the caller's list reference, so later changes to that list show up in the
     * getParam results.
     */
    public void setChexins(List<String> chexins) {
        this.chexins = chexins;
    }

    public void setChechangs(List<String> chechangs) {
        this.chechangs = chechangs;
    }

    public void setChechangCustom(String chechangCustom) {
        this.chechangCustom = chechangCustom;
    }

    public void setZhuanghuoTimes(List<String> zhuanghuoTimes) {
        this.zhuanghuoTimes = zhuanghuoTimes;
    }

    public void setYongcheTypes(List<String> yongcheTypes) {
        this.yongcheTypes = yongcheTypes;
    }

    public void setXhdzs(List<String> xhdzs) {
        this.xhdzs = xhdzs;
    }

    public void setZhdzs(List<String> zhdzs) {
        this.zhdzs = zhdzs;
    }

    public void setZlfws(List<String> zlfws) {
        this.zlfws = zlfws;
    }

    public void setZlfwCustom(String zlfwCustom) {
        this.zlfwCustom = zlfwCustom;
    }

    public List<String> getChexins() {
        return chexins;
    }

    public List<String> getChechangs() {
        return chechangs;
    }

    public String getChechangCustom() {
        return chechangCustom;
    }

    public List<String> getZhuanghuoTimes() {
        return zhuanghuoTimes;
    }

    public List<String> getYongcheTypes() {
        return yongcheTypes;
    }

    public List<String> getXhdzs() {
        return xhdzs;
    }

    public List<String> getZhdzs() {
        return zhdzs;
    }

    public List<String> getZlfws() {
        return zlfws;
    }

    public String getZlfwCustom() {
        return zlfwCustom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null and empty lists stay distinct after the round trip.
        dest.writeStringList(this.chexins);
        dest.writeStringList(this.chechangs);
        dest.writeString(this.chechangCustom);
        dest.writeStringList(this.zhuanghuoTimes);
        dest.writeStringList(this.yongcheTypes);
        dest.writeStringList(this.xhdzs);
        dest.writeStringList(this.zhdzs);
        dest.writeStringList(this.zlfws);
        dest.writeString(this.zlfwCustom);
    }

    public LogisticFilter() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing one order without
     * the other shifts every later field. Lists come back as new ArrayList instances.
     */
    protected LogisticFilter(Parcel in) {
        this.chexins = in.createStringArrayList();
        this.chechangs = in.createStringArrayList();
        this.chechangCustom = in.readString();
        this.zhuanghuoTimes = in.createStringArrayList();
        this.yongcheTypes = in.createStringArrayList();
        this.xhdzs = in.createStringArrayList();
        this.zhdzs = in.createStringArrayList();
        this.zlfws = in.createStringArrayList();
        this.zlfwCustom = in.readString();
    }

    /**
     * Used by the Android framework to rebuild a LogisticFilter from a Parcel and to size arrays
     * of them.
     */
    public static final Creator<LogisticFilter> CREATOR = new Creator<LogisticFilter>() {
        @Override
        public LogisticFilter createFromParcel(Parcel source) {
            return new LogisticFilter(source);
        }

        @Override
        public LogisticFilter[] newArray(int size) {
            return new LogisticFilter[size];
        }
    };
}

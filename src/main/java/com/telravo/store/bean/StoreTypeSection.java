/*
 * Represents one row of a sectioned store list, either a header or an item carrying a Zk, Sj or
 * Yhj payload. The viewType set by the constructor only decides whether the row is a header. For
 * non-headers, getItemType derives the type from whichever payload is set.
 */
package com.telravo.store.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class StoreTypeSection extends JSectionEntity {

    /**
     * NONE_TYPE defaults to 0, so the chain gives 1 to 6 from DISCOUNT_HEADER_TYPE through
     * YHJ_TYPE. These fields are not final, and the values are computed once at class
     * initialisation.
     */
    public static int NONE_TYPE;
    public static int DISCOUNT_HEADER_TYPE = NONE_TYPE + 1;
    public static int DISCOUNT_TYPE = DISCOUNT_HEADER_TYPE + 1;
    public static int HIGH_QUALITY_HEADER_TYPE = DISCOUNT_TYPE + 1;
    public static int HIGH_QUALITY_TYPE = HIGH_QUALITY_HEADER_TYPE + 1;
    public static int YHJ_HEADER_TYPE = HIGH_QUALITY_TYPE + 1;
    public static int YHJ_TYPE = YHJ_HEADER_TYPE + 1;

    /**
     * Ignored for non-header rows. For example, new StoreTypeSection(DISCOUNT_TYPE, sj) reports
     * HIGH_QUALITY_TYPE because getItemType checks the payloads instead.
     */
    private int viewType;

    private Sj sj;
    private Zk zk;
    private Yhj yhj;

    /**
     * Takes no payload, so it suits header rows; with a non-header viewType the row reports
     * NORMAL_TYPE.
     */
    public StoreTypeSection(int viewType) {
        this.viewType = viewType;
    }

    public StoreTypeSection(int viewType, Zk zk) {
        this.viewType = viewType;
        this.zk = zk;
    }

    public StoreTypeSection(int viewType, Sj sj) {
        this.viewType = viewType;
        this.sj = sj;
    }

    public StoreTypeSection(int viewType, Yhj yhj) {
        this.viewType = viewType;
        this.yhj = yhj;
    }

    public int getViewType() {
        return viewType;
    }

    public Zk getZk() {
        return zk;
    }

    public Sj getSj() {
        return sj;
    }

    public Yhj getYhj() {
        return yhj;
    }

    @Override
    public boolean isHeader() {
        return viewType == DISCOUNT_HEADER_TYPE ||
                viewType == HIGH_QUALITY_HEADER_TYPE ||
                viewType == YHJ_HEADER_TYPE;
    }

    @Override
    public int getItemType() {
        // Every header reports HEADER_TYPE. Otherwise the first non-null payload decides the type
        // in the order zk, sj, yhj, and a row without a payload reports NORMAL_TYPE.
        if (isHeader()) {
            return HEADER_TYPE;
        } else if (zk != null) {
            return DISCOUNT_TYPE;
        } else if (sj != null) {
            return HIGH_QUALITY_TYPE;
        } else if (yhj != null) {
            return YHJ_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }
}

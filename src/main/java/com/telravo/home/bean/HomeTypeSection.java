/*
 * Wraps one row of the sectioned home list: either a header for one of four groups, or a single
 * SportTalent, Merchant, Logistics or City entry. The viewType given to the constructor decides
 * header versus item through isHeader. getItemType then reports the library's HEADER_TYPE for
 * headers and otherwise a constant chosen by whichever payload is set, so the adapter can pick a
 * layout per row.
 */
package com.telravo.home.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class HomeTypeSection extends JSectionEntity {
    /**
     * The constants count up from 0: the headers are 1, 3, 5 and 7 and their items 2, 4, 6 and 8,
     * so each item type is its header type plus one.
     */
    public static int NONE_TYPE = 0;
    public static int SPORT_TALENT_HEADER_TYPE = NONE_TYPE + 1;
    public static int SPORT_TALENT_TYPE = SPORT_TALENT_HEADER_TYPE + 1;
    public static int MERCHANT_HEADER_TYPE = SPORT_TALENT_TYPE + 1;
    public static int MERCHANT_TYPE = MERCHANT_HEADER_TYPE + 1;
    public static int LOGISTICS_HEADER_TYPE = MERCHANT_TYPE + 1;
    public static int LOGISTICS_TYPE = LOGISTICS_HEADER_TYPE + 1;
    public static int CITY_HEADER_TYPE = LOGISTICS_TYPE + 1;
    public static int CITY_TYPE = CITY_HEADER_TYPE + 1;

    private int viewType;

    private SportTalent sportTalent;
    private Merchant merchant;
    private Logistics logistics;
    private City city;

    /**
     * Builds header rows. Given NONE_TYPE or an item type with no payload, getItemType falls
     * through to NORMAL_TYPE.
     */
    public HomeTypeSection(int viewType) {
        this.viewType = viewType;
    }

    public HomeTypeSection(int viewType, SportTalent sportTalent) {
        this.viewType = viewType;
        this.sportTalent = sportTalent;
    }

    public HomeTypeSection(int viewType, Merchant merchant) {
        this.viewType = viewType;
        this.merchant = merchant;
    }

    public HomeTypeSection(int viewType, Logistics logistics) {
        this.viewType = viewType;
        this.logistics = logistics;
    }

    public HomeTypeSection(int viewType, City city) {
        this.viewType = viewType;
        this.city = city;
    }

    public int getViewType() {
        return viewType;
    }

    public SportTalent getSportTalent() {
        return sportTalent;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public Logistics getLogistics() {
        return logistics;
    }

    public City getCity() {
        return city;
    }

    @Override
    public boolean isHeader() {
        return viewType == SPORT_TALENT_HEADER_TYPE ||
                viewType == MERCHANT_HEADER_TYPE ||
                viewType == LOGISTICS_HEADER_TYPE ||
                viewType == CITY_HEADER_TYPE;
    }

    /**
     * For headers the payload is ignored and HEADER_TYPE is returned; an item with no payload
     * falls through to NORMAL_TYPE.
     */
    @Override
    public int getItemType() {
        // Worked case: new HomeTypeSection(MERCHANT_TYPE, m) with a non-null m is not a header,
        // skips the null sportTalent and returns 4. The item's viewType is never read after the
        // header check.
        if (isHeader()) {
            return HEADER_TYPE;
        }
        if (sportTalent != null) {
            return SPORT_TALENT_TYPE;
        } else if (merchant != null) {
            return MERCHANT_TYPE;
        } else if (logistics != null) {
            return LOGISTICS_TYPE;
        } else if (city != null) {
            return CITY_TYPE;
        }
        return NORMAL_TYPE;
    }
}

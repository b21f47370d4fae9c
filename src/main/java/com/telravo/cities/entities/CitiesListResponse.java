/*
 * Carries the same three fields as CitiesListEntity but has no @SerializedName. Gson therefore
 * matches keys to field names directly, and ad_picture keeps its underscore.
 */
package com.telravo.cities.entities;

import java.util.List;

public class CitiesListResponse {

    private String ad_picture;
    private List<String> smalltype;
    private List<FabulistEntity> fabulist;

    public List<String> getSmalltype() {
        return smalltype;
    }

    public void setSmalltype(List<String> smalltype) {
        this.smalltype = smalltype;
    }

    /**
     * The accessors are getAd_picture and setAd_picture, unlike getAdPicture in CitiesListEntity.
     */
    public String getAd_picture() {
        return ad_picture;
    }

    public void setAd_picture(String ad_picture) {
        this.ad_picture = ad_picture;
    }

    public List<FabulistEntity> getFabulist() {
        return fabulist;
    }

    public void setFabulist(List<FabulistEntity> fabulist) {
        this.fabulist = fabulist;
    }
}

/*
 * Gson-mapped body of the tongchenglist response. The ad_picture key maps to the camel-case
 * adPicture field through @SerializedName, while smalltype and fabulist keep their JSON names.
 */
package com.telravo.cities.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CitiesListEntity {

    @SerializedName("ad_picture")
    private String adPicture;
    @SerializedName("smalltype")
    private List<String> smalltype;
    /**
     * The element type is FabulistEntity, which CitiesItemAdapter renders.
     */
    @SerializedName("fabulist")
    private List<FabulistEntity> fabulist;

    public String getAdPicture() {
        return adPicture;
    }

    public void setAdPicture(String adPicture) {
        this.adPicture = adPicture;
    }

    public List<String> getSmalltype() {
        return smalltype;
    }

    public void setSmalltype(List<String> smalltype) {
        this.smalltype = smalltype;
    }

    public List<FabulistEntity> getFabulist() {
        return fabulist;
    }

    public void setFabulist(List<FabulistEntity> fabulist) {
        this.fabulist = fabulist;
    }
}

/*
 * Gson-mapped body of the tongchengindex response, holding city, note, smrz, the bigtype strings
 * and a FabulistEntity list. Each @SerializedName repeats its field name, so renaming a Java field
 * keeps the JSON key unchanged.
 */
package com.telravo.cities.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CitiesItemEntity {

    @SerializedName("city")
    private String city;
    @SerializedName("note")
    private String note;
    /**
     * Boxed Integer, so it is null rather than 0 when the key is absent.
     */
    @SerializedName("smrz")
    private Integer smrz;
    @SerializedName("bigtype")
    private List<String> bigtype;
    /**
     * These are the same elements that CitiesItemAdapter binds to list rows.
     */
    @SerializedName("fabulist")
    private List<FabulistEntity> fabulist;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getSmrz() {
        return smrz;
    }

    public void setSmrz(Integer smrz) {
        this.smrz = smrz;
    }

    public List<String> getBigtype() {
        return bigtype;
    }

    public void setBigtype(List<String> bigtype) {
        this.bigtype = bigtype;
    }

    public List<FabulistEntity> getFabulist() {
        return fabulist;
    }

    public void setFabulist(List<FabulistEntity> fabulist) {
        this.fabulist = fabulist;
    }

}

/*
 * Immutable location result: all six values are set once in the constructor and only read
 * afterward; Config.sLocationEvent holds the latest one.
 */
package com.telravo.main.event;

/**
 * 定位结果
 */
public class LocationEvent {
    private double longitude;
    private double latitude;
    private String province;
    private String city;
    private String district;
    private String address;

    /**
     * Longitude comes before latitude and both are doubles, so swapped arguments compile without
     * error.
     */
    public LocationEvent(double longitude, double latitude, String province, String city, String district, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}

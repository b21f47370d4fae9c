/*
 * Holds a map centre coordinate together with the reverse-geocoded address for that point as one
 * mutable value object. Both values come in through the constructor and can be replaced later
 * through the setters, and neither is checked for null.
 */
package com.telravo.main.event;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;

public class MapPointEvent {

    private LatLng mCenterLatLng;
    private RegeocodeAddress mCurrentRegeocodeAddress;

    public MapPointEvent(LatLng centerLatLng, RegeocodeAddress currentRegeocodeAddress) {
        mCenterLatLng = centerLatLng;
        mCurrentRegeocodeAddress = currentRegeocodeAddress;
    }

    public LatLng getCenterLatLng() {
        return mCenterLatLng;
    }

    public void setCenterLatLng(LatLng centerLatLng) {
        mCenterLatLng = centerLatLng;
    }

    public RegeocodeAddress getCurrentRegeocodeAddress() {
        return mCurrentRegeocodeAddress;
    }

    public void setCurrentRegeocodeAddress(RegeocodeAddress currentRegeocodeAddress) {
        mCurrentRegeocodeAddress = currentRegeocodeAddress;
    }
}

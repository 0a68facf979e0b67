// Stand-in for the AMap search SDK (it needs its servers): a place found by a search, built from
// an android.location.Address.
package com.amap.api.services.core;

import android.location.Address;

public class PoiItem {
    private final String mTitle;
    private final String mSnippet;
    private final String mCityName;
    private final LatLonPoint mPoint;

    public PoiItem(String title, String snippet, String cityName, LatLonPoint point) {
        mTitle = title;
        mSnippet = snippet;
        mCityName = cityName;
        mPoint = point;
    }

    /**
     * The place's name is the address's feature name, its snippet the first address line.
     */
    public static PoiItem from(Address address) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
        String title = address.getFeatureName() != null ? address.getFeatureName() : line;
        String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        LatLonPoint point = address.hasLatitude() && address.hasLongitude()
                ? new LatLonPoint(address.getLatitude(), address.getLongitude()) : null;
        return new PoiItem(title, line, city == null ? "" : city, point);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public String getCityName() {
        return mCityName;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }
}

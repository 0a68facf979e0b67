// Stand-in for the AMap search SDK (it needs its servers): a reverse geocode request for a point,
// with a search radius in metres and the coordinate system of the point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint mPoint;
    private final float mRadius;

    /**
     * The coordinate type is not converted: the map stand-in works in the device's coordinates.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        mPoint = point;
        mRadius = radius;
    }

    public LatLonPoint getPoint() {
        return mPoint;
    }

    public float getRadius() {
        return mRadius;
    }
}

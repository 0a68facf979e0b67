// Stand-in for the AMap SDK (its map draws natively and its search needs its servers), used here
// instead: how the map shows the user's own location (icon, its anchor, accuracy circle colours,
// and whether the camera follows it).
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate once and move the camera to the fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int mType = LOCATION_TYPE_LOCATE;
    private int mStrokeColor = 0x800000ff;
    private int mFillColor = 0x200000ff;
    private float mAnchorU = 0.5f, mAnchorV = 0.5f;
    private BitmapDescriptor mIcon;

    /**
     * Interval of continuous location; fixes here come from the map's LocationSource.
     */
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mFillColor = color;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public int getMyLocationType() {
        return mType;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getRadiusFillColor() {
        return mFillColor;
    }

    public float getAnchorU() {
        return mAnchorU;
    }

    public float getAnchorV() {
        return mAnchorV;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return mIcon;
    }
}

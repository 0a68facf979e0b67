// Stand-in for the AMap SDK (its map draws natively and its search needs its servers), used here
// instead: an icon for the map, by drawable resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    public int getResId() {
        return mResId;
    }
}

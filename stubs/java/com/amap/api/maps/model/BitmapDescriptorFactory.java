// Stand-in for the AMap SDK (its map draws natively and its search needs its servers), used here
// instead: makes map icons.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}

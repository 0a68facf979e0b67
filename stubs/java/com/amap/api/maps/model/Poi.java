// Stand-in for the AMap SDK (its map draws natively and its search needs its servers), used here
// instead: a named place on the map.
package com.amap.api.maps.model;

public class Poi {
    private final String mName;
    private final LatLng mCoordinate;

    public Poi(String name, LatLng coordinate) {
        mName = name;
        mCoordinate = coordinate;
    }

    public String getName() {
        return mName;
    }

    public LatLng getCoordinate() {
        return mCoordinate;
    }
}

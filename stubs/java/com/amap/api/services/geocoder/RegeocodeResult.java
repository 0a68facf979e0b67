// Stand-in for the AMap search SDK (it needs its servers): the answer to a RegeocodeQuery.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress mAddress;

    public RegeocodeResult(RegeocodeAddress address) {
        mAddress = address;
    }

    /**
     * Null when nothing was found at the point.
     */
    public RegeocodeAddress getRegeocodeAddress() {
        return mAddress;
    }
}

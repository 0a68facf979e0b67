// Stand-in for the AMap location SDK (it needs its servers and a device): how an
// AMapLocationClient locates (accuracy mode, one fix or continuous).
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean mOnceLocation;

    /**
     * High accuracy: the client always tries GPS first.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        mOnceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return mOnceLocation;
    }
}

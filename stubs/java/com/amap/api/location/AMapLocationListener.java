// Stand-in for the AMap location SDK (it needs its servers and a device): receives each fix or
// failure from an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

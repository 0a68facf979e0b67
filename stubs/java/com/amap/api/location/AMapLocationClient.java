// Stand-in for the AMap location SDK (it needs its servers and a device): locates through
// Android's LocationManager (GPS, else network, else passive provider), adds the address from
// Android's Geocoder, and hands each fix to the listener on the main thread. With
// setOnceLocation(true) it stops after the first fix (the last known one if there is one).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * startLocation picks the first enabled provider and reports a missing provider or a
 * SecurityException as an error-coded AMapLocation. Otherwise it registers for updates every 2000
 * ms on the main looper, unless once mode already has a last known fix. deliverFix stops updates
 * in once mode, then looks up the address of each fix on a new thread and posts the fix to the
 * main thread. onDestroy clears the listener, so posts still queued at that point reach nobody.
 */
public class AMapLocationClient {
    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        String provider = pickProvider();
        if (provider == null) {
            deliver(new AMapLocation(LocationManager.GPS_PROVIDER,
                    AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location provider is enabled"));
            return;
        }
        try {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null && mOption.isOnceLocation()) {
                deliverFix(last);
                return;
            }
            mStarted = true;
            mLocationManager.requestLocationUpdates(provider, 2000, 0, mSystemListener, Looper.getMainLooper());
            if (last != null) {
                deliverFix(last);
            }
        } catch (SecurityException e) {
            mStarted = false;
            deliver(new AMapLocation(provider, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION,
                    "location permission is missing"));
        }
    }

    public void stopLocation() {
        if (mStarted) {
            mStarted = false;
            mLocationManager.removeUpdates(mSystemListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private String pickProvider() {
        if (mLocationManager == null) {
            return null;
        }
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER};
        for (String provider : providers) {
            if (mLocationManager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }

    private void deliverFix(Location location) {
        if (mOption.isOnceLocation()) {
            stopLocation();
        }
        final AMapLocation fix = new AMapLocation(location);
        new Thread(new Runnable() {
            @Override
            public void run() {
                fillAddress(fix);
                deliver(fix);
            }
        }, "amap-location").start();
    }

    private void fillAddress(AMapLocation fix) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                fix.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
                fix.setAoiName(address.getFeatureName() != null ? address.getFeatureName() : "");
            }
        } catch (IOException | IllegalArgumentException e) {
            // The fix is still handed on, without an address.
        }
    }

    private void deliver(final AMapLocation location) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }
}

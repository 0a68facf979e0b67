// Stand-in for the AMap search SDK (it needs its servers): reverse geocoding handed on to
// android.location.Geocoder on a worker thread; the listener is called on the main thread with
// code 1000 on success, 1804 when the geocoder service fails and 1900 when there is no geocoder.
// Points are passed through as they are (the map stand-in works in the device's own coordinates).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Only reverse geocoding is offered: there is no forward lookup, so onGeocodeSearched is never
 * called. AMap's GeocodeSearch, by contrast, also has getFromLocationNameAsyn. Each call starts a
 * new thread.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_SERVICE_ERROR = 1804;
    public static final int CODE_UNKNOWN_ERROR = 1900;
    private static final int NEARBY_RESULTS = 5;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress address = null;
                int code = CODE_SUCCESS;
                if (!Geocoder.isPresent()) {
                    code = CODE_UNKNOWN_ERROR;
                } else {
                    try {
                        address = lookUp(query);
                    } catch (IOException | IllegalArgumentException e) {
                        code = CODE_SERVICE_ERROR;
                    }
                }
                final RegeocodeResult result = new RegeocodeResult(address);
                final int resultCode = code;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onRegeocodeSearched(result, resultCode);
                        }
                    }
                });
            }
        }, "amap-regeocode").start();
    }

    private RegeocodeAddress lookUp(RegeocodeQuery query) throws IOException {
        LatLonPoint point = query.getPoint();
        List<Address> found = new Geocoder(mContext, Locale.getDefault())
                .getFromLocation(point.getLatitude(), point.getLongitude(), NEARBY_RESULTS);
        if (found == null || found.isEmpty()) {
            return null;
        }
        // Places farther than the query radius are left out of the nearby list.
        List<PoiItem> pois = new ArrayList<>();
        float[] distance = new float[1];
        for (Address address : found) {
            if (address.hasLatitude() && address.hasLongitude()) {
                Location.distanceBetween(point.getLatitude(), point.getLongitude(),
                        address.getLatitude(), address.getLongitude(), distance);
                if (distance[0] > query.getRadius()) {
                    continue;
                }
            }
            pois.add(PoiItem.from(address));
        }
        Address first = found.get(0);
        String line = first.getMaxAddressLineIndex() >= 0 ? first.getAddressLine(0) : "";
        return new RegeocodeAddress(line, nonNull(first.getAdminArea()),
                nonNull(first.getLocality() != null ? first.getLocality() : first.getSubAdminArea()),
                nonNull(first.getSubLocality()), pois);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

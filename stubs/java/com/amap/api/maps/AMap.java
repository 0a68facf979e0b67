// Stand-in for the AMap SDK, whose map draws natively: the state of a plain MapView (camera,
// markers, map type, location layer). The location layer takes its fixes from the app's
// LocationSource; with LOCATION_TYPE_LOCATE the camera moves to the first fix.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = MyLocationStyle.LOCATION_TYPE_LOCATE;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    LatLng center = new LatLng(39.909187, 116.397451);
    float zoom = 10;
    private int mMapType = MAP_TYPE_NORMAL;
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private Location mMyLocation;
    private boolean mMovedToFix;
    OnMapClickListener mapClickListener;

    private final LocationSource.OnLocationChangedListener mLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mMyLocation = location;
                    if (!mMovedToFix && mMyLocationStyle.getMyLocationType() == LOCATION_TYPE_LOCATE) {
                        mMovedToFix = true;
                        center = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                    mMapView.invalidate();
                }
            };

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public void animateCamera(CameraUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        if (update.zoom != null) {
            zoom = Math.max(3, Math.min(20, update.zoom));
        }
        mMapView.invalidate();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setLocationSource(LocationSource source) {
        mLocationSource = source;
    }

    /**
     * Turning the layer on asks the LocationSource for fixes; turning it off stops them.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        if (mLocationSource != null) {
            if (enabled) {
                mLocationSource.activate(mLocationListener);
            } else {
                mLocationSource.deactivate();
            }
        }
    }

    public void setMyLocationType(int type) {
        mMyLocationStyle.myLocationType(type);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
        mMapView.invalidate();
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    /**
     * The last fix handed to the location layer, or null before the first.
     */
    public Location getMyLocation() {
        return mMyLocationEnabled ? mMyLocation : null;
    }

    /**
     * The plain map has no 3D buildings to show.
     */
    public void showBuildings(boolean show) {
    }

    /**
     * The plain map has no indoor maps to show.
     */
    public void showIndoorMap(boolean show) {
    }

    public void setMapType(int type) {
        mMapType = type;
        mMapView.invalidate();
    }

    public int getMapType() {
        return mMapType;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                markers.remove(holder[0]);
                mMapView.invalidate();
            }
        });
        markers.add(holder[0]);
        mMapView.invalidate();
        return holder[0];
    }

    void destroy() {
        setMyLocationEnabled(false);
    }
}

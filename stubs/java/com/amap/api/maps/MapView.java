// Stand-in for the AMap SDK, whose map draws natively: a plain map view. It draws a placeholder
// (a tile grid in Web Mercator at the camera's zoom, its markers and the user's location) and the
// centre coordinate; a drag pans it and a tap reports the tapped point to the map click listener.
// The activity forwards its lifecycle calls to it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Keeps the camera, markers and location state in its AMap and paints them itself on each
 * invalidate. The centre and zoom are saved in the instance Bundle under its own keys. Unlike the
 * AMap MapView, which renders real map imagery, it shows only grid lines, dots or resource icons,
 * and text.
 */
public class MapView extends View {
    private static final String KEY_CENTER = "amap_center";
    private static final String KEY_ZOOM = "amap_zoom";

    private final AMap mMap = new AMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTile;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mDragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTile = 256 * getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CENTER)) {
            double[] center = savedInstanceState.getDoubleArray(KEY_CENTER);
            mMap.center = new LatLng(center[0], center[1]);
            mMap.zoom = savedInstanceState.getFloat(KEY_ZOOM, mMap.zoom);
        }
    }

    public void onResume() {
        invalidate();
    }

    /**
     * This is empty here, whereas the AMap MapView pauses its map rendering in onPause.
     */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(KEY_CENTER, new double[]{mMap.center.latitude, mMap.center.longitude});
        outState.putFloat(KEY_ZOOM, mMap.zoom);
    }

    public void onDestroy() {
        mMap.destroy();
    }

    private double worldSize() {
        return mTile * Math.pow(2, mMap.zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private float screenX(double longitude) {
        return (float) (getWidth() / 2.0 + worldX(longitude) - worldX(mMap.center.longitude));
    }

    private float screenY(double latitude) {
        return (float) (getHeight() / 2.0 + worldY(latitude) - worldY(mMap.center.latitude));
    }

    /**
     * The point under a screen position.
     */
    private LatLng fromScreen(float x, float y) {
        double wx = worldX(mMap.center.longitude) + x - getWidth() / 2.0;
        double wy = worldY(mMap.center.latitude) + y - getHeight() / 2.0;
        double longitude = wx / worldSize() * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / worldSize();
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean satellite = mMap.getMapType() == AMap.MAP_TYPE_SATELLITE;
        canvas.drawColor(satellite ? Color.rgb(60, 90, 60) : Color.rgb(240, 236, 226));
        mPaint.setColor(satellite ? Color.rgb(90, 120, 90) : Color.rgb(210, 205, 195));
        mPaint.setStrokeWidth(1);
        float offsetX = (float) -((worldX(mMap.center.longitude) - getWidth() / 2.0) % mTile);
        float offsetY = (float) -((worldY(mMap.center.latitude) - getHeight() / 2.0) % mTile);
        for (float x = offsetX; x < getWidth(); x += mTile) {
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
        for (float y = offsetY; y < getHeight(); y += mTile) {
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        }

        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : mMap.markers) {
            if (marker.getPosition() != null) {
                drawIcon(canvas, marker.getIcon(), screenX(marker.getPosition().longitude),
                        screenY(marker.getPosition().latitude), 0.5f, 1f, Color.RED);
            }
        }
        Location location = mMap.getMyLocation();
        if (location != null) {
            drawIcon(canvas, mMap.getMyLocationStyle().getMyLocationIcon(), screenX(location.getLongitude()),
                    screenY(location.getLatitude()), mMap.getMyLocationStyle().getAnchorU(),
                    mMap.getMyLocationStyle().getAnchorV(), Color.BLUE);
        }

        mPaint.setColor(satellite ? Color.WHITE : Color.DKGRAY);
        mPaint.setTextSize(11 * density);
        canvas.drawText(String.format(java.util.Locale.US, "地图 %.5f, %.5f  z%.0f", mMap.center.latitude,
                mMap.center.longitude, mMap.zoom), 6 * density, getHeight() - 6 * density, mPaint);
    }

    private void drawIcon(Canvas canvas, BitmapDescriptor icon, float x, float y, float anchorU, float anchorV,
                          int fallbackColor) {
        Drawable drawable = null;
        if (icon != null) {
            try {
                drawable = getContext().getDrawable(icon.getResId());
            } catch (RuntimeException e) {
                drawable = null;
            }
        }
        float density = getResources().getDisplayMetrics().density;
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            mPaint.setColor(fallbackColor);
            canvas.drawCircle(x, y, 6 * density, mPaint);
            return;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        int left = (int) (x - w * anchorU);
        int top = (int) (y - h * anchorV);
        drawable.setBounds(left, top, left + w, top + h);
        drawable.draw(canvas);
    }

    /**
     * Only a one-finger drag (which pans) and a tap (which clicks) are handled. There is no pinch,
     * double-tap or rotate gesture, so zoom changes only through animateCamera, whereas the AMap
     * map's gestures include pinch and double-tap zoom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mMap.getUiSettings().gesturesEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mMap.center = fromScreen(getWidth() / 2f - (event.getX() - mLastX),
                            getHeight() / 2f - (event.getY() - mLastY));
                    mLastX = event.getX();
                    mLastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && mMap.mapClickListener != null) {
                    mMap.mapClickListener.onMapClick(fromScreen(event.getX(), event.getY()));
                }
                return true;
            default:
                return true;
        }
    }
}

// Stand-in for the AMap SDK (its map draws natively and its search needs its servers), used here
// instead: which built-in map controls and gestures are on; the plain map only has the tap and drag
// gestures.
package com.amap.api.maps;

public class UiSettings {
    boolean gesturesEnabled = true;

    /**
     * The plain map draws no built-in location button, so there is nothing to hide.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    /**
     * The plain map draws no zoom buttons, so there is nothing to hide.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}

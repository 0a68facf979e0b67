// Stand-in for the AMap SDK (its map draws natively and its search needs its servers), used here
// instead: the app's source of location fixes for the map's location layer.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}

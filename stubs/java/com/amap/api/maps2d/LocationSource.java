// Stand-in for com.amap.api.maps2d.LocationSource (AMap 2D map SDK): a location provider the app may implement.
package com.amap.api.maps2d;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /**
     * Empty here; AMap's version declares onLocationChanged(Location) for pushing fixes to the
     * map.
     */
    interface OnLocationChangedListener {
    }
}

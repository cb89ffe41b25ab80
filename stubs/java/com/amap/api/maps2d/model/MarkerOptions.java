// Stand-in for com.amap.api.maps2d.model.MarkerOptions (AMap 2D map SDK): what addMarker places.
package com.amap.api.maps2d.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The stand-in map has no marker dragging. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}

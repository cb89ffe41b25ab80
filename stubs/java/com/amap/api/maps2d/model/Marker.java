// Stand-in for com.amap.api.maps2d.model.Marker (AMap 2D map SDK): a point drawn on the map.
package com.amap.api.maps2d.model;

public final class Marker {
    private LatLng position;
    private boolean visible = true;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        // Does not redraw the map, whereas AMap moves the marker at once.
        this.position = position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

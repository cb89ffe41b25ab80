// Stand-in for com.amap.api.maps2d.UiSettings (AMap 2D map SDK): the stand-in map draws no controls, so these are accepted as given.
package com.amap.api.maps2d;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}

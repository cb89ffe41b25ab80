// Stand-in for com.amap.api.maps.model.Poi (AMap 3D map SDK): a named point that navigation starts or ends at.
package com.amap.api.maps.model;

public final class Poi {
    private final String name;
    private final LatLng coordinate;

    /**
     * The poiId argument is dropped, while AMap's Poi keeps it.
     */
    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
    }

    @Override
    public String toString() {
        return name + " (" + coordinate + ")";
    }
}

// Stand-in for com.amap.api.services.route.DistanceItem (AMap search SDK): the distance from one origin.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;

    DistanceItem(float distance) {
        this.distance = distance;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }
}

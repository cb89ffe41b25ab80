/*
 * Computes the great-circle distance between two LngLat points with the haversine formula, on a
 * sphere with the equatorial radius.
 */
package com.drametor.mucktransportapp.utils;

/**
 * Straight-line distance on the earth's surface.
 */
public class AMapUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Haversine distance in metres.
     */
    public static float calculateLineDistance(LngLat start, LngLat end) {
        double lat1 = Math.toRadians(start.latitude), lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, …) keeps asin in range when rounding pushes sqrt(a) just above 1; one degree of
        // latitude apart gives about 111319 m.
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}

// Stand-in helper for AMap's search servers (no such class in AMap): the place table (places.json) that search and location answer from.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    public static final class Place {
        public String name, address, province, city, district, type;
        public double lat, lng;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static List<Place> table;

    private Places() {
    }

    /** Answers arrive later, on the main thread, like replies from AMap's servers. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    /** Places whose name, address or type holds the keyword, in the city (if given), within radius metres of center (if given). */
    public static List<Place> find(String keyword, String city, LatLonPoint center, int radius, boolean nearestFirst) {
        List<Place> found = new ArrayList<>();
        for (Place p : all()) {
            boolean word = keyword == null || keyword.isEmpty() || p.name.contains(keyword)
                    || p.address.contains(keyword) || p.type.contains(keyword);
            boolean inCity = city == null || city.isEmpty() || p.city.contains(city) || city.contains(p.city);
            if (word && inCity && (center == null || distance(center, p) <= radius)) {
                found.add(p);
            }
        }
        if (center != null && nearestFirst) {
            Collections.sort(found, (a, b) -> Double.compare(distance(center, a), distance(center, b)));
        }
        return found;
    }

    /** The place nearest to the point, or null if none lies within maxMetres (reverse geocoding). */
    public static Place nearest(double lat, double lng, double maxMetres) {
        List<Place> near = find(null, null, new LatLonPoint(lat, lng), (int) maxMetres, true);
        return near.isEmpty() ? null : near.get(0);
    }

    public static PoiItem toPoiItem(Place p) {
        PoiItem item = new PoiItem("P" + all().indexOf(p), new LatLonPoint(p.lat, p.lng), p.name, p.address);
        item.setProvinceName(p.province);
        item.setCityName(p.city);
        item.setAdName(p.district);
        return item;
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double distance(LatLonPoint a, Place b) {
        return distance(a.getLatitude(), a.getLongitude(), b.lat, b.lng);
    }

    private static synchronized List<Place> all() {
        if (table == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("/com/amap/api/places.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                JSONArray array = new JSONArray(bytes.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Place p = new Place();
                    p.name = o.getString("name");
                    p.address = o.getString("address");
                    p.province = o.getString("province");
                    p.city = o.getString("city");
                    p.district = o.getString("district");
                    p.type = o.getString("type");
                    p.lat = o.getDouble("lat");
                    p.lng = o.getDouble("lng");
                    list.add(p);
                }
            } catch (Exception e) {
                throw new IllegalStateException("AMap stand-in: cannot read /com/amap/api/places.json", e);
            }
            table = list;
        }
        return table;
    }
}

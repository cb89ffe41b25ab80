// Stand-in for com.amap.api.services.geocoder.GeocodeSearch (AMap search SDK): reverse geocoding answered from the
// stand-in's place table (district of the nearest place, places within the radius nearest first), later, on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    /** A point farther than this from every known place gets no district. */
    private static final double DISTRICT_RANGE = 30000;

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Places.post(() -> {
            double lat = query.point.getLatitude(), lng = query.point.getLongitude();
            Places.Place nearest = Places.nearest(lat, lng, DISTRICT_RANGE);
            List<PoiItem> pois = new ArrayList<>();
            for (Places.Place p : Places.find(null, null, query.point, (int) query.radius, true)) {
                pois.add(Places.toPoiItem(p));
            }
            // A point with no known place within DISTRICT_RANGE gets an empty district here,
            // whereas AMap names the district of any point it covers.
            RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(nearest == null ? "" : nearest.district, pois));
            if (listener != null) {
                // The stub always reports 1000, AMap's success code, and never passes a failure
                // code as a real network search can.
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}

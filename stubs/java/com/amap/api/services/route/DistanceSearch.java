// Stand-in for com.amap.api.services.route.DistanceSearch (AMap search SDK): straight-line (haversine) distance from
// each origin to the destination, whatever the query type, answered later on the main thread.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    private OnDistanceSearchListener listener;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins;
        private LatLonPoint destination;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /** AMap's driving (1) or straight-line (0) measure; the stand-in always measures straight lines. */
        public void setType(int type) {
        }
    }

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        Places.post(() -> {
            List<DistanceItem> items = new ArrayList<>();
            for (LatLonPoint o : query.origins) {
                items.add(new DistanceItem((float) Places.distance(o.getLatitude(), o.getLongitude(),
                        query.destination.getLatitude(), query.destination.getLongitude())));
            }
            if (listener != null) {
                listener.onDistanceSearched(new DistanceResult(items), 1000);
            }
        });
    }
}

// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK): POI search answered from the stand-in's
// place table (keyword, city, optional circle around a point; pages from 0), later, on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return pageSize == q.pageSize && pageNum == q.pageNum && Objects.equals(keyword, q.keyword)
                    && Objects.equals(category, q.category) && Objects.equals(city, q.city);
        }

        @Override
        public int hashCode() {
            return Objects.hash(keyword, category, city, pageSize, pageNum);
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Places.post(() -> {
            // The query's category is never used in the search, so the stub matches on keyword and
            // city only, unlike AMap, which also filters by category.
            List<Places.Place> found = bound == null
                    ? Places.find(query.keyword, query.city, null, 0, false)
                    : Places.find(query.keyword, query.city, bound.center, bound.radius, bound.distanceSort);
            ArrayList<PoiItem> page = new ArrayList<>();
            int from = query.pageNum * query.pageSize;
            for (int i = from; i < Math.min(found.size(), from + query.pageSize); i++) {
                page.add(Places.toPoiItem(found.get(i)));
            }
            int pageCount = (found.size() + query.pageSize - 1) / query.pageSize;
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(query, pageCount, page), 1000);
            }
        });
    }
}

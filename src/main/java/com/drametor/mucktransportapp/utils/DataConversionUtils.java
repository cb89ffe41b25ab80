/*
 * Turns an AMap location fix into a search-library PoiItem, so the current position can be used
 * where a picked place is expected.
 */
package com.drametor.mucktransportapp.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class DataConversionUtils {

    /**
     * The current location as a place: its POI name as title and its address as snippet.
     */
    public static PoiItem changeToPoiItem(AMapLocation location) {
        // The id is left empty; the point is built from the fix's latitude, then longitude.
        PoiItem poiItem = new PoiItem("", new LatLonPoint(location.getLatitude(), location.getLongitude()),
                location.getPoiName(), location.getAddress());
        // Province, city and district are copied so the item carries its region too.
        poiItem.setProvinceName(location.getProvince());
        poiItem.setCityName(location.getCity());
        poiItem.setAdName(location.getDistrict());
        return poiItem;
    }
}

// Stand-in for com.amap.api.services.geocoder.RegeocodeAddress (AMap search SDK): the district of a point and the places around it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String district;
    private final List<PoiItem> pois;

    RegeocodeAddress(String district, List<PoiItem> pois) {
        this.district = district;
        this.pois = pois;
    }

    public String getDistrict() {
        return district;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}

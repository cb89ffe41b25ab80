/*
 * Caches fields of the latest AMapLocation in SPUtils under separate keys, storing latitude and
 * longitude as text. The getters fill in defaults when nothing is stored: "0" for the coordinates
 * and null for the district and the address. City and poiname are written but have no getter here.
 */
package com.drametor.mucktransportapp.manage;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;

/**
 * @描述: 定位保存
 */
public class LocationManeger {

    public static void save(AMapLocation location) {
        SPUtils.getInstance().put("position", location.getDistrict());
        // Concatenation stores the double as its decimal text. For example, 30.5 becomes "30.5".
        SPUtils.getInstance().put("lat", location.getLatitude() + "");
        SPUtils.getInstance().put("lng", location.getLongitude() + "");
        SPUtils.getInstance().put("address", location.getAddress());
        SPUtils.getInstance().put("city", location.getCity());
        SPUtils.getInstance().put("poiname", location.getPoiName());
    }

    public static String getAreas() {
        String data = SPUtils.getInstance().getString("position");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return data;
    }

    /**
     * Returns "0" instead of null before any save.
     */
    public static String getLat() {
        String data = SPUtils.getInstance().getString("lat");
        if (TextUtils.isEmpty(data)) {
            return "0";
        }
        return data;
    }

    public static String getLng() {
        String data = SPUtils.getInstance().getString("lng");
        if (TextUtils.isEmpty(data)) {
            return "0";
        }
        return data;
    }

    public static String getAddress() {
        String data = SPUtils.getInstance().getString("address");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return data;
    }

}

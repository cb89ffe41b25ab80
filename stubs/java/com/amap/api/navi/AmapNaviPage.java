// Stand-in for com.amap.api.navi.AmapNaviPage (AMap navigation SDK): the navigation page is a host program that is not
// available here, so opening it only logs the route and calls no callback.
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

public final class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Log.i("AmapNaviPage", "navigation page not available; route " + params.start + " -> " + params.end);
    }
}

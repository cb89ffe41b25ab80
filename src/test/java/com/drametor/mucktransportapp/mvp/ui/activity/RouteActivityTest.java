/*
 * Checks the route screen built from a LatBean passed as the "extra". The screen labels both ends,
 * centres the map on the destination point, and lets the navigation tap go on only when both
 * points are known. No backend is started here, because everything the screen shows comes from the
 * intent.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.LatBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    @Test
    public void showsBothEndsAndCentresOnTheDestination() {
        LatBean route = new LatBean();
        route.setStart("武侯祠大街231号");
        route.setEnd("望江路30号");
        route.setLatlonStart(new LatLonPoint(30.646017, 104.04799));
        route.setLatlonEnd(new LatLonPoint(30.62976, 104.09346));
        RouteActivity screen = Robolectric.buildActivity(RouteActivity.class, new Intent().putExtra("extra", route)).setup().get();
        assertEquals("武侯祠大街231号", ((TextView) screen.findViewById(R.id.tv_route_start)).getText().toString());
        assertEquals("望江路30号", ((TextView) screen.findViewById(R.id.tv_route_end)).getText().toString());
        CameraPosition camera = ((MapView) screen.findViewById(R.id.map_route)).getMap().getCameraPosition();
        // The camera target must match the end point, not the start, to within 1e-9 degrees.
        assertEquals(30.62976, camera.target.latitude, 1e-9);
        assertEquals(104.09346, camera.target.longitude, 1e-9);

        click(screen, R.id.tv_route_nav);
        // A tap with both points set must raise no toast; the string passed here is the
        // assertion's failure message.
        assertNull("the route goes to the navigation page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromMyPositionWithoutPointsThereIsNoRoute() {
        LatBean route = new LatBean();
        // With setMe(true) and no coordinates set, the start label reads 我的位置 and the navigation
        // tap reports 暂无路线信息 instead of routing.
        route.setMe(true);
        route.setEnd("望江路30号");
        RouteActivity screen = Robolectric.buildActivity(RouteActivity.class, new Intent().putExtra("extra", route)).setup().get();
        assertEquals("我的位置", ((TextView) screen.findViewById(R.id.tv_route_start)).getText().toString());
        click(screen, R.id.tv_route_nav);
        assertEquals("暂无路线信息", ShadowToast.getTextOfLatestToast());
    }
}

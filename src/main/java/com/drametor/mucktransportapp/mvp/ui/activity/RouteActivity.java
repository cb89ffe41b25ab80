/*
 * Reads the route from the Intent, fills the two labels, puts a marker at each known end and zooms
 * the 2D map onto the destination. MapView needs the activity's lifecycle calls forwarded to it,
 * from onCreate in initData through onDestroy. The navigation button turns the same two points
 * into the navigation library's Poi, because the 2D map and the navigation library use different
 * LatLng classes.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.LatLonPoint;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.LatBean;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Route between two points ("extra" LatBean): both ends marked on the map, and a button that opens
 * AMap's route/navigation page. With isMe() the start is the device's own position.
 */
public class RouteActivity extends BaseActivity {

    @BindView(R.id.map_route)
    MapView mapRoute;
    @BindView(R.id.tv_route_start)
    TextView tvRouteStart;
    @BindView(R.id.tv_route_end)
    TextView tvRouteEnd;

    /**
     * Null when the "extra" extra is missing; onViewClicked checks for that before using it.
     */
    private LatBean bean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_route;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("路线");
        // Called before the early return, so the later lifecycle calls always find a created map,
        // even when no route arrived.
        mapRoute.onCreate(savedInstanceState);
        bean = getIntent().getParcelableExtra("extra");
        if (bean == null) return;
        tvRouteStart.setText(bean.isMe() ? "我的位置" : bean.getStart());
        tvRouteEnd.setText(bean.getEnd());
        LatLonPoint start = bean.getLatlonStart();
        LatLonPoint end = bean.getLatlonEnd();
        // Either end may be null. A null point gets no marker, and without an end the camera is
        // not moved.
        if (start != null) {
            mapRoute.getMap().addMarker(new MarkerOptions().position(new com.amap.api.maps2d.model.LatLng(start.getLatitude(), start.getLongitude())));
        }
        if (end != null) {
            com.amap.api.maps2d.model.LatLng target = new com.amap.api.maps2d.model.LatLng(end.getLatitude(), end.getLongitude());
            mapRoute.getMap().addMarker(new MarkerOptions().position(target));
            // Centers the camera on the destination at zoom level 12.
            mapRoute.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(target, 12));
        }
    }

    @OnClick(R.id.tv_route_nav)
    public void onViewClicked() {
        // Start, end and both points must all be present; otherwise a toast is shown instead of
        // navigation.
        if (bean == null || bean.getLatlonStart() == null || bean.getLatlonEnd() == null) {
            MyToast.show("暂无路线信息");
            return;
        }
        // Uses the start name even when isMe() is set; only the label in initData shows the
        // own-position text.
        Poi start = new Poi(bean.getStart(), new LatLng(bean.getLatlonStart().getLatitude(), bean.getLatlonStart().getLongitude()), "");
        Poi end = new Poi(bean.getEnd(), new LatLng(bean.getLatlonEnd().getLatitude(), bean.getLatlonEnd().getLongitude()), "");
        // Null passes no waypoints. The page opens in route mode for driving.
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        // Started with the application context rather than this activity.
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapRoute.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapRoute.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapRoute.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is released before super.onDestroy.
        mapRoute.onDestroy();
        super.onDestroy();
    }
}

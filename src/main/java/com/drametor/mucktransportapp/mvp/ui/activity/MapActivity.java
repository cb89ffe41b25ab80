/*
 * Lets the user pick an address on an AMap map and returns the chosen PoiItem to the caller under
 * "extra". On start it takes one location fix, centers the map there and fills the list with a
 * nearby POI search. Later user drags reverse-geocode the new map center and replace the list with
 * the POIs found there, while a tip chosen in SearchCityActivity runs a keyword POI search around
 * that tip. Both kinds of result write into the shared mList that the adapter shows. The
 * isSearchData flag stops camera moves made by the code from triggering the reverse geocode that
 * user drags do.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.AddressAdapter;
import com.drametor.mucktransportapp.utils.DataConversionUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */

public class   MapActivity extends BaseActivity implements LocationSource, AMapLocationListener,
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.mapView)
    MapView mMapView;

    private AddressAdapter mAddressAdapter;
    @BindView(R.id.lv_address)
    RecyclerView lvAddress;
    @BindView(R.id.tv_sure_address)
    TextView tvSureAddress;
    private AMap mAMap;
    private UiSettings mUiSettings;

    private PoiItem userSelectPoiItem;

    /**
     * Shared result list: POI search results and reverse-geocode POIs both clear and refill it,
     * and item clicks and the confirm button index into it, so its order must match what the
     * adapter displays.
     */
    private List<PoiItem> mList = new ArrayList<>();
    /**
     * The most recent POI query; onPoiSearched ignores any result whose query is not equal to it.
     */
    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch;
    private OnPoiSearchLintener mOnPoiSearchListener;
    /**
     * Page count from the last POI result; doSearchQuery stops paging once searchNowPageNum
     * exceeds it. It starts at 0, which still allows page 0.
     */
    private int searchAllPageNum;
    private int searchNowPageNum;//加载更多用

    private AMapLocation location;
    /**
     * False while the camera is being moved by code (location fix, list click, search tip), so the
     * next onCameraChangeFinish skips the reverse geocode and then sets it back to true, so later
     * user drags trigger one. A map tap also sets it to true.
     */
    private boolean isSearchData = false;
    private Gson gson;
    private Marker mLocationGpsMarker;
    private Marker mSelectByListMarker;
    /**
     * Zoom used by moveMapCamera. It starts at 15 and takes the camera's zoom after each drag that
     * triggers a reverse geocode, so moves made by the code keep the user's last zoom.
     */
    private float zoom = 15;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    private ObjectAnimator mTransAnimator;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UIUtils.initBar(this,llSearch);
        // The MapView must receive onCreate with the saved state before initMap calls getMap on
        // it.
        mMapView.onCreate(savedInstanceState);
        gson = new Gson();
        // initMap creates mAMap and mAddressAdapter, which initListener registers listeners on, so
        // it must run first; location starts last so its callback finds the map ready.
        initMap();
        initListener();
        startLocation();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        mAMap = mMapView.getMap();
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//设置不显示默认放大缩小按钮
        mUiSettings.setMyLocationButtonEnabled(false);//设置不显示默认定位按钮
        mUiSettings.setScaleControlsEnabled(true);//设置比例尺
        mAMap.setMyLocationEnabled(false);//不显示定位小蓝点

        RefreshUtils.initList(lvAddress, 1);
        mAddressAdapter = new AddressAdapter();
        lvAddress.setAdapter(mAddressAdapter);

        mAddressAdapter.setNewData(mList);

        // One bounce of the center pin, up 80 pixels and back over 800 ms, played after each user
        // drag.
        mTransAnimator = ObjectAnimator.ofFloat(ivPosition, "translationY", 0f, -80f, 0f);
        mTransAnimator.setDuration(800);

    }


    private void initListener() {
        mAMap.setOnCameraChangeListener(this);
        mOnPoiSearchListener = new OnPoiSearchLintener();

        // Tapping a list item recenters the map on that POI and shows the list marker there.
        // isSearchData is cleared first so the resulting camera-finish callback does not
        // reverse-geocode and replace the list being picked from; any exception is caught and
        // printed.
        mAddressAdapter.setOnItemClickLisenter(position -> {
            try {
                isSearchData=false;
                moveMapCamera(mList.get(position).getLatLonPoint().getLatitude(), mList.get(position).getLatLonPoint().getLongitude());
                refleshSelectByListMark(
                        mList.get(position).getLatLonPoint().getLatitude(),
                        mList.get(position).getLatLonPoint().getLongitude()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                                        @Override
                                        public void onMapClick(LatLng latLng) {
                                            // A tap marks the next camera finish as user-driven,
                                            // so it will trigger a reverse geocode.
                                            isSearchData = true;
                                        }
                                    }
        );
    }


    /**
     * Each lifecycle call is forwarded to the MapView, which relies on them to run and release the
     * map.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mMapView.onSaveInstanceState(bundle);
    }

    /**
     * 在SearchCityActivity中选择地点后，以该地点进行搜索
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the request code that ll_map_search starts SearchCityActivity with are
        // handled; a null data intent is ignored.
        if (data != null && 0x3E9 == requestCode) {
            try {
                Tip tip = data.getParcelableExtra("extra");
                if (tip != null) {
                    isSearchData = false;
                    // Keyword search for the tip's name around its point with no city; the page
                    // resets to 0 and the list is replaced when results arrive.
                    doSearchQuery(true, tip.getName(), "", tip.getPoint());
                    moveMapCamera(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 定位结果的回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            try {
                // Location is stopped on the first callback whether or not it succeeded, so only
                // one fix is handled per startLocation call. A non-zero error code leaves location
                // as it was and the map unchanged.
                stopLocation();
                if (aMapLocation.getErrorCode() == 0) {
                    location = aMapLocation;
                    doWhenLocationSucess();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * This class does not register itself as the map's location source; fixes arrive through
     * locationClient instead.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * 地图拖动结束时的回调
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // Reverse geocoding waits for a location fix and runs only for moves made by the user.
        // Example: after a list tap sets isSearchData to false, this callback skips the lookup and
        // then sets the flag to true, so the next drag looks up its new center.
        if (location != null && cameraPosition != null && isSearchData) {
            zoom = cameraPosition.zoom;

            // The list-selection marker is hidden because the list is about to be replaced by POIs
            // around the new center.
            if (mSelectByListMarker != null) {
                mSelectByListMarker.setVisible(false);
            }
            getAddressInfoByLatLong(cameraPosition.target.latitude, cameraPosition.target.longitude);
            startTransAnimator();
        }
        if (isSearchData == false)
            isSearchData = true;
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

        // Only result code 1000 is processed; other codes leave the list unchanged.
        if (i == 1000) {
            if (regeocodeResult != null) {
                if (mList != null) {
                    mList.clear();
                }
                List<PoiItem> list = new ArrayList<PoiItem>();
                // Each POI is stamped with the district of the reverse-geocoded address before it
                // is shown.
                for (PoiItem item : regeocodeResult.getRegeocodeAddress().getPois()) {
                    item.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                    list.add(item);
                }
                mList.addAll(list);
                mAddressAdapter.setList(mList);
                lvAddress.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * 根据经纬度获取地址信息
     */
    private void getAddressInfoByLatLong(double lat, double lon) {
        //搜索
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        // Asks for POIs within 3000 meters of the point, in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lon), 3000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }


    /**
     * 拖动屏幕后图标从上到下跳动一次的动画
     */
    private void startTransAnimator() {
        // Skipped while a bounce is running, so rapid drags do not restart it midway.
        if (null != mTransAnimator && !mTransAnimator.isRunning()) {
            mTransAnimator.start();
        }
    }

    public void startLocation() {
        initLocation();
        // locationOption is applied after initLocation, so its settings replace those from
        // getDefaultOption on the client.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }


    private void initLocation() {
        // The client is created only once, so repeated calls reuse it and its listener.
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置默认定位参数
            locationClient.setLocationOption(getDefaultOption());
            locationClient.setLocationListener(this);
        }
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption defaultOption = new AMapLocationClientOption();
        defaultOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
        defaultOption.setGpsFirst(false);//可选，设置是否gps优先
        defaultOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        defaultOption.setInterval(2000);//可选，设置定位间隔
        defaultOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        defaultOption.setOnceLocation(false);//可选，设置是否单次定位
        defaultOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // This is a static setter, so the protocol applies to every location client in the
        // process, not only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        defaultOption.setSensorEnable(false);//可选，设置是否使用传感器
        defaultOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        defaultOption.setMockEnable(true);
        return defaultOption;
    }


    /**
     * 定位成功后的界面更新
     */
    private void doWhenLocationSucess() {
        // Cleared so the camera move below does not reverse-geocode over the nearby-search
        // results.
        isSearchData = false;
        userSelectPoiItem = DataConversionUtils.changeToPoiItem(location);
        // Empty keyword within the fix's city, bounded around the fix point.
        doSearchQuery(true, "", location.getCity(), new LatLonPoint(location.getLatitude(), location.getLongitude()));
        moveMapCamera(location.getLatitude(), location.getLongitude());
        refleshLocationMark(location.getLatitude(), location.getLongitude());
    }


    /**
     * 根据经纬度进行周边数据查询
     *
     * @param isFirstPage 是否重新搜索
     */
    protected void doSearchQuery(boolean isFirstPage, String toSearch, String mCurrentCityStr, LatLonPoint searchLatlonPoint) {
        // A new Query replaces mQuery, so the equals check in onPoiSearched drops results from any
        // earlier search still in flight.
        mQuery = new PoiSearch.Query(toSearch, "", mCurrentCityStr);
        mQuery.setPageSize(50);//每次获取50条数据
        // Example: a first-page call resets to page 0, and a later call with isFirstPage false
        // asks for page 1. Once the page number passes the last reported page count, the method
        // returns without searching.
        if (isFirstPage) {
            searchNowPageNum = 0;
        } else {
            searchNowPageNum++;
        }
        if (searchNowPageNum > searchAllPageNum) {
            return;
        }
        mQuery.setPageNum(searchNowPageNum);//设置查询第几页，从0开始
        mPoiSearch = new PoiSearch(this, mQuery);
        // The listener's refresh flag decides whether results replace or append to mList. The
        // listener is shared, so a newer call overwrites the flag of a pending one.
        mOnPoiSearchListener.IsReflsh(isFirstPage);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        if (searchLatlonPoint != null) {
            mPoiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 10000, true));//以某点为中心搜索, 单位米, 是否按照距离排序
        }
        //异步搜索
        mPoiSearch.searchPOIAsyn();
    }

    /**
     * 搜索监听
     * 搜索成功后刷新列表
     */
    class OnPoiSearchLintener implements PoiSearch.OnPoiSearchListener {


        private boolean isReflsh;

        public void IsReflsh(boolean isReflsh) {
            this.isReflsh = isReflsh;
        }

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {

            if (rCode == 1000) {
                if (result != null && result.getQuery() != null) {
                    // The page count is recorded before the stale-query check, so even a
                    // superseded result updates it.
                    searchAllPageNum = result.getPageCount();
                    if (result.getQuery().equals(mQuery)) {
                        // First-page results replace the list; later pages are appended.
                        if (isReflsh) {
                            if (mList != null) {
                                mList.clear();
                            }
                        }
                        mList.addAll(result.getPois());
                        if (mAddressAdapter != null) {
                            mAddressAdapter.setList(mList);
                            lvAddress.smoothScrollToPosition(0);
                        }
                    }

                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_map_search, R.id.tv_sure_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_map_search:
                startActivityForResult(new Intent(this, SearchCityActivity.class), 0x3E9);
                break;
            case R.id.tv_sure_address:
                // Confirm does nothing while the list is empty.
                if (mList != null && mList.size() > 0 && mAddressAdapter != null) {
                    PoiItem poiItem;
                    // The adapter's selection is clamped into range: with 5 items, -1 becomes 0
                    // and 7 becomes 4.
                    int state = mAddressAdapter.getSelectPositon();
                    if (state < 0) {
                        state = 0;
                    } else if (state >= mList.size()) {
                        state = mList.size() - 1;
                    }

                    poiItem = mList.get(state);
                    // The chosen POI goes back with RESULT_OK on the intent that started this
                    // activity, under "extra".
                    Intent intent = getIntent();
                    intent.putExtra("extra", poiItem);
                    setResult(RESULT_OK, intent);
                    finish();

                }
                break;
        }
    }


    /**
     * 移动地图到当前位置
     */
    private void moveMapCamera(double lat, double lon) {
        if (mAMap != null) {
            // Uses the stored zoom, so moves made by the code keep the last zoom the user dragged
            // at.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
        }
    }

    /**
     * 刷新当前定位位置的marker
     */
    private void refleshLocationMark(double lat, double lon) {

        // The marker is created on first use and only moved afterwards.
        if (mLocationGpsMarker == null) {
            mLocationGpsMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon))
                    .draggable(true));
        }
        mLocationGpsMarker.setPosition(new LatLng(lat, lon));
        mAMap.invalidate();
    }


    /**
     * 刷新列表中选中位置的marker
     */
    private void refleshSelectByListMark(double lat, double lon) {

        // The marker is created once and reused; it is made visible here because user drags hide
        // it.
        if (mSelectByListMarker == null) {
            mSelectByListMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon))
                    .draggable(true));
        }
        mSelectByListMarker.setPosition(new LatLng(lat, lon));
        if (!mSelectByListMarker.isVisible()) {
            mSelectByListMarker.setVisible(true);
        }
        mAMap.invalidate();
    }

    /**
     * Left empty: this activity has no injected presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


}

/*
 * Collects a named location: the user types a spot name and picks a point on a map, and the
 * activity returns lat, lng, address, city and name to its caller. Starting values come from the
 * launching intent's extras. Tapping the position text opens MapActivity with request code 1001,
 * and onActivityResult replaces the coordinates, address and area with those of the returned
 * PoiItem. Confirm requires a non-empty name and address, writes both onto the intent that started
 * the activity, and finishes with RESULT_OK.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.mvp.ui.activity.MapActivity;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_loading_spot)
    EditText etLoadingSpot;
    @BindView(R.id.tv_position_address)
    TextView tvPositionAddress;
    /**
     * Holds the current selection. initData seeds it from the launch extras, each map result
     * overwrites it, and confirm returns it.
     */
    private PoiItem userSelectPoiItem;
    private double longitude;
    private double latitude;
    private String address;
    private String areas;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("填写地址");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确认");
        // A non-empty type extra pre-fills the name field. An empty or missing one leaves the
        // field blank, so the hint set below shows.
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type))
            etLoadingSpot.setText(type);
        String hint = getIntent().getStringExtra("hint");
        etLoadingSpot.setHint(hint);

        userSelectPoiItem = getIntent().getParcelableExtra("extra");
        // Missing lat or lng extras default to 0.0, so an intent without coordinates yields 0,0
        // until a map point is picked.
        longitude = getIntent().getDoubleExtra("lng", 0.0f);
        latitude = getIntent().getDoubleExtra("lat", 0.0f);
        // The address gates confirm: if the caller passes none and the user never picks a map
        // point, confirm stops at the second toast.
        address = getIntent().getStringExtra("address");
        areas = getIntent().getStringExtra("city");
        tvPositionAddress.setText(address);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_address;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.tv_position_address, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_position_address:
                // 1001 is the only request code that onActivityResult handles.
                startActivityForResult(new Intent(this, MapActivity.class), 1001);
                break;
            case R.id.tv_right:
                String trim = etLoadingSpot.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    MyToast.show("请输入装货地点名称");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    MyToast.show("请选择具体位置");
                    return;
                }
                // The launch intent is reused, so extras the caller sent under other keys, such as
                // hint or extra, go back unchanged alongside the updated values.
                Intent intent1 = getIntent();
                intent1.putExtra("lat", latitude);
                intent1.putExtra("lng", longitude);
                intent1.putExtra("address", address);
                intent1.putExtra("city", areas);
                intent1.putExtra("type", trim);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null data intent is read, and resultCode is not checked before the selection
        // is replaced.
        if (data != null) {
            switch (requestCode) {
                case 1001:
                    // The map screen is expected to put a PoiItem under extra. Its title becomes
                    // the address, and getAdName becomes the areas value returned as city.
                    userSelectPoiItem = data.getParcelableExtra("extra");
                    longitude = userSelectPoiItem.getLatLonPoint().getLongitude();
                    latitude = userSelectPoiItem.getLatLonPoint().getLatitude();
                    address = userSelectPoiItem.getTitle();
                    areas = userSelectPoiItem.getAdName();
                    tvPositionAddress.setText(userSelectPoiItem.getTitle());
                    break;
            }
        }
    }
}

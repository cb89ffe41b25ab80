/*
 * Form that creates a car or edits the one passed in; that choice sets both the title and which
 * presenter call save makes. The three dimension fields share one watcher that recomputes the
 * volume text, and the car type and driver come back as parcelables from two picker activities.
 * Each of the seven photo slots fills in two steps: a picker result starts an upload and records
 * its request code, then the UploadEvent with the stored key lands in that slot. save checks the
 * fields in a fixed order and shows a toast for the first gap. The presenter's success callback
 * posts CarUpdateEvent and closes the page.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.CarTypeBean;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.di.component.DaggerAddCarComponent;
import com.drametor.mucktransportapp.event.CarUpdateEvent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.AddCarContract;
import com.drametor.mucktransportapp.mvp.presenter.AddCarPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyItemEditText;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Add a car, or edit the one passed as "extra" (from CarManageActivity). Type and driver come from
 * CarTypeActivity (1001) and DriverActivity (1002), the seven photos from the picker (1003-1009)
 * and the upload that follows. The volume is length x width x height.
 */
public class AddCarActivity extends BaseActivity<AddCarPresenter> implements AddCarContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_car_number)
    MyItemEditText tvCarNumber;
    @BindView(R.id.tv_car_type)
    MyItemTextView tvCarType;
    @BindView(R.id.et_car_length)
    EditText etCarLength;
    @BindView(R.id.et_car_width)
    EditText etCarWidth;
    @BindView(R.id.et_car_height)
    EditText etCarHeight;
    @BindView(R.id.tv_car_length)
    MyItemTextView tvCarLength;
    @BindView(R.id.tv_car_weight)
    EditText tvCarWeight;
    @BindView(R.id.tv_car_company)
    MyItemEditText tvCarCompany;
    @BindView(R.id.et_low_price)
    EditText etLowPrice;
    @BindView(R.id.et_height_price)
    EditText etHeightPrice;
    @BindView(R.id.tv_car_driver)
    MyItemTextView tvCarDriver;
    @BindView(R.id.iv_driving_license_positive)
    ShapeImageView ivDrivingLicensePositive;
    @BindView(R.id.iv_driving_license_reverse)
    ShapeImageView ivDrivingLicenseReverse;
    @BindView(R.id.iv_transportation_license_way)
    ShapeImageView ivTransportationLicenseWay;
    @BindView(R.id.iv_transportation_license_muck)
    ShapeImageView ivTransportationLicenseMuck;
    @BindView(R.id.iv_transportation_license_goods)
    ShapeImageView ivTransportationLicenseGoods;
    @BindView(R.id.iv_policy_insurance)
    ShapeImageView ivPolicyInsurance;
    @BindView(R.id.iv_car_photo)
    ShapeImageView ivCarPhoto;
    @BindView(R.id.tv_car_areas)
    MyItemTextView tvCarAreas;

    /**
     * Null when adding a car. When set, initData prefills the form from it and save sends its id
     * to editSave.
     */
    private CarBean carBean;
    /**
     * The type and driver id/name pairs are filled from the edited car or from the picker results;
     * save checks only the names for emptiness.
     */
    private int typeId;
    private String typeName = "";
    private int driverId;
    private String driverName = "";
    /**
     * Region text from the edited car or from loadAreas; it must be non-empty before save
     * proceeds.
     */
    private String areas = "";
    /**
     * The last computed volume with two decimals, or empty when any dimension is missing or not a
     * number; save treats empty as no size given.
     */
    private String volume = "";
    /**
     * Photo keys, in request-code order 1003-1009.
     */
    private final String[] photos = {"", "", "", "", "", "", ""};
    /**
     * Request code of the latest photo picker result, 0 until one arrives; the upload handler uses
     * it to choose the slot.
     */
    private int requestCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddCarComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        carBean = getIntent().getParcelableExtra("extra");
        setTitle(carBean == null ? "添加车辆" : "编辑车辆");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        // One watcher serves all three dimension fields, so an edit to any of them recomputes the
        // volume.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                volume();
            }
        };
        // The watchers are attached before the edit prefill below, so setting the stored
        // dimensions also computes the volume; no stored volume is read.
        etCarLength.addTextChangedListener(watcher);
        etCarWidth.addTextChangedListener(watcher);
        etCarHeight.addTextChangedListener(watcher);
        // When adding a car, setup stops here, leaving the form empty and every photo slot an
        // empty string.
        if (carBean == null) return;
        tvCarNumber.setMsg(carBean.getCar_number());
        typeId = carBean.getType_id();
        typeName = carBean.getType_name();
        tvCarType.setMsg(typeName);
        etCarLength.setText(carBean.getCar_long());
        etCarWidth.setText(carBean.getCar_width());
        etCarHeight.setText(carBean.getCar_high());
        tvCarWeight.setText(carBean.getLoad_capacity());
        tvCarCompany.setMsg(carBean.getCompany_name());
        etLowPrice.setText(carBean.getFreight_price());
        etHeightPrice.setText(carBean.getFreight_price_end());
        driverId = carBean.getDriver_user_staff_id();
        driverName = carBean.getDriver_user_staff_name();
        tvCarDriver.setMsg(driverName);
        areas = carBean.getAreas();
        tvCarAreas.setMsg(areas);
        // The URLs are listed in the same order as photos and photoView: licence front, licence
        // back, road transport, muck permit, goods permit, policy, cover.
        String[] urls = {carBean.getDriver_license_positive(), carBean.getDriver_license_reverse(), carBean.getRoad_transport(),
                carBean.getMuck_transport_permit(), carBean.getGoods_transport_permit(), carBean.getPolicy(), carBean.getCover_img()};
        for (int i = 0; i < urls.length; i++) {
            // Null becomes an empty string, so the cover-slot emptiness check in save still works
            // for an edited car that lacks a cover.
            photos[i] = urls[i] == null ? "" : urls[i];
            GlideUtils.load(this, photoView(i), photos[i]);
        }
    }

    private void volume() {
        // BigDecimal keeps decimal inputs exact. For example, 2.35 x 1.2 x 1.1 = 3.102, which
        // rounds half up to "3.10".
        try {
            volume = new BigDecimal(etCarLength.getText().toString()).multiply(new BigDecimal(etCarWidth.getText().toString()))
                    .multiply(new BigDecimal(etCarHeight.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            volume = "";
        }
        tvCarLength.setMsg(volume);
    }

    private ShapeImageView photoView(int index) {
        // The index order must match the photos array and the picker request codes; for example,
        // index 2 (code 1005) is the road transport view. Any index outside 0-6 throws.
        ShapeImageView[] views = {ivDrivingLicensePositive, ivDrivingLicenseReverse, ivTransportationLicenseWay,
                ivTransportationLicenseMuck, ivTransportationLicenseGoods, ivPolicyInsurance, ivCarPhoto};
        return views[index];
    }

    @OnClick({R.id.tv_right, R.id.tv_car_type, R.id.tv_car_driver, R.id.iv_driving_license_positive, R.id.iv_driving_license_reverse,
            R.id.iv_transportation_license_way, R.id.iv_transportation_license_muck, R.id.iv_transportation_license_goods,
            R.id.iv_policy_insurance, R.id.iv_car_photo, R.id.tv_car_areas})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                save();
                break;
            case R.id.tv_car_type:
                // onActivityResult tells the returned type and driver apart by codes 1001 and
                // 1002.
                startActivityForResult(new Intent(this, CarTypeActivity.class), 1001);
                break;
            case R.id.tv_car_driver:
                startActivityForResult(new Intent(this, DriverActivity.class), 1002);
                break;
            case R.id.iv_driving_license_positive:
                // Each picker allows one image, and codes 1003-1009 map to photo slots 0-6 by
                // subtracting 1003.
                UIUtils.startPicker(this, 1, 1003);
                break;
            case R.id.iv_driving_license_reverse:
                UIUtils.startPicker(this, 1, 1004);
                break;
            case R.id.iv_transportation_license_way:
                UIUtils.startPicker(this, 1, 1005);
                break;
            case R.id.iv_transportation_license_muck:
                UIUtils.startPicker(this, 1, 1006);
                break;
            case R.id.iv_transportation_license_goods:
                UIUtils.startPicker(this, 1, 1007);
                break;
            case R.id.iv_policy_insurance:
                UIUtils.startPicker(this, 1, 1008);
                break;
            case R.id.iv_car_photo:
                UIUtils.startPicker(this, 1, 1009);
                break;
            case R.id.tv_car_areas:
                mPresenter.onAddressPicker(this);
                break;
        }
    }

    private void save() {
        String carNumber = tvCarNumber.getMsg();
        String length = etCarLength.getText().toString();
        String width = etCarWidth.getText().toString();
        String height = etCarHeight.getText().toString();
        String load = tvCarWeight.getText().toString();
        // The checks run top to bottom and stop at the first gap, so one toast names one missing
        // field. The size check relies on volume, which is empty if any of the three dimensions is
        // empty or not a number.
        if (TextUtils.isEmpty(carNumber)) {
            MyToast.show("请输入车牌号");
        } else if (TextUtils.isEmpty(typeName)) {
            MyToast.show("请选择车辆类型");
        } else if (TextUtils.isEmpty(volume)) {
            MyToast.show("请输入车辆尺寸");
        } else if (TextUtils.isEmpty(load)) {
            MyToast.show("请输入载重");
        } else if (TextUtils.isEmpty(driverName)) {
            MyToast.show("请选择驾驶员");
        } else if (TextUtils.isEmpty(areas)) {
            MyToast.show("请选择所在区域");
        } else if (TextUtils.isEmpty(photos[6])) {
            MyToast.show("请上传车辆照片");
        } else {
            int userId = AuthManager.getAuth().getId();
            String company = tvCarCompany.getMsg();
            String low = etLowPrice.getText().toString();
            String high = etHeightPrice.getText().toString();
            // Positions 1-22 follow CarService.addCar (cover_img ... freight_price_end); the 23rd is unused.
            if (carBean == null) {
                // The photo slots are passed in the order 6, 0, 1, 3, 4, 2, 5, so the muck and
                // goods permits come before the road transport photo in the argument list.
                mPresenter.addCar(photos[6], userId, areas, driverId, driverName, carNumber, typeId, typeName, length, width, height, volume, load,
                        photos[0], photos[1], photos[3], photos[4], photos[2], photos[5], company, low, high, "");
            } else {
                // Same arguments as addCar, led by the id of the edited car.
                mPresenter.editSave(carBean.getId(), photos[6], userId, areas, driverId, driverName, carNumber, typeId, typeName, length, width, height, volume, load,
                        photos[0], photos[1], photos[3], photos[4], photos[2], photos[5], company, low, high, "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, is ignored and leaves the current values
        // untouched.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == 1001) {
            CarTypeBean type = data.getParcelableExtra("extra");
            typeId = type.getId();
            typeName = type.getType_name();
            tvCarType.setMsg(typeName);
        } else if (requestCode == 1002) {
            EmployeeBean driver = data.getParcelableExtra("extra");
            driverId = driver.getId();
            driverName = driver.getName();
            tvCarDriver.setMsg(driverName);
        } else if (requestCode >= 1003 && requestCode <= 1009) {
            // This is stored before the upload starts, because the key arrives later as an
            // UploadEvent and is placed by this code; for example, 1008 puts it in slot 5, the
            // policy photo.
            this.requestCode = requestCode;
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Only the first selected image is uploaded; an empty selection starts nothing.
            if (images != null && images.size() > 0) OssUtils.upload(this, images.get(0).getPath());
        }
    }

    /**
     * The uploaded key goes to the slot of the last picker result.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        // A code of 0 means no photo was picked yet, so the event is ignored.
        if (requestCode >= 1003 && requestCode <= 1009) {
            photos[requestCode - 1003] = event.getKey();
            GlideUtils.load(this, photoView(requestCode - 1003), event.getKey());
        }
    }

    @Override
    public void loadAreas(String county) {
        // The region string replaces any earlier one and is what save checks and sends.
        areas = county;
        tvCarAreas.setMsg(county);
    }

    @Override
    public void onSucess() {
        // The event is posted before the page closes, so subscribers learn of the added or edited
        // car.
        EventBus.getDefault().post(new CarUpdateEvent());
        finish();
    }

    @Override
    public void showLoading() {
        DialogUtils.showWithStatus(this);
    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

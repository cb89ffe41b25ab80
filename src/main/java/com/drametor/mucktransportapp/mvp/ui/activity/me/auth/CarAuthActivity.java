/*
 * Collects a car owner's company name, bank details and four document images, and submits them
 * through the presenter as an authentication request. The fields are filled first from a locally
 * saved draft. If the intent carries an AuthStatusBean, its values then overwrite the draft and
 * the form becomes read-only. Tapping an image opens a picker with its own request code.
 * onActivityResult stores that code and uploads the chosen file, and the later UploadEvent uses
 * the stored code to decide which image slot receives the returned key. Leaving the screen may
 * offer to save a draft, and a successful submission calls CarAuthHelper.del() before finishing.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.database.dao.CarAuthDao;
import com.drametor.mucktransportapp.database.helper.CarAuthHelper;
import com.drametor.mucktransportapp.di.component.DaggerCarAuthComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.CarAuthContract;
import com.drametor.mucktransportapp.mvp.presenter.CarAuthPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.GlideUtils;
import com.drametor.mucktransportapp.utils.OssUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.ShapeImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:车主认证
 */
public class CarAuthActivity extends BaseActivity<CarAuthPresenter> implements CarAuthContract.View {

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.iv_driver_license)
    ShapeImageView ivDriverLicense;
    @BindView(R.id.iv_muck_transport_permit)
    ShapeImageView ivMuckTransportPermit;
    @BindView(R.id.iv_goods_transport_permit)
    ShapeImageView ivGoodsTransportPermit;
    @BindView(R.id.iv_car_policy)
    ShapeImageView ivCarPolicy;
    @BindView(R.id.btn_apply_auth)
    Button btnApplyAuth;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    /**
     * The back button that is actually shown: initData hides toolbarBack, shows this one and
     * routes its click through show().
     */
    @BindView(R.id.toolbar_backs)
    RelativeLayout back;
    /**
     * Keys of the four document images, set by upload events or restored from a draft or status
     * bean; an empty or null key means no image has been chosen. Submission requires only
     * driver_license.
     */
    private String driver_license = "";
    private String muck_transport_permit = "";
    private String goods_transport_permit = "";
    private String policy = "";

    /**
     * Request code of the latest successful picker result, 1003 to 1006. onEvent reads it to
     * choose a slot, so each upload event is routed by whichever picker returned last. The initial
     * 0 matches no slot.
     */
    private int requestCode;
    /**
     * Application id sent as a string with the request; taken from the "id" intent extra, 0 when
     * absent.
     */
    private int id = 0;
    /**
     * Non-null only when the intent carried an existing status; it makes the screen view-only and
     * lets back finish without prompting.
     */
    AuthStatusBean authStatusBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The built component receives the app component and this view, then inject fills
        // mPresenter through CarAuthActivity_MembersInjector.
        DaggerCarAuthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        setTitle("车主认证");
        toolbarBack.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> show());
        // The draft is applied first so that a status bean, applied next, overrides every field it
        // sets.
        CarAuthDao cad = CarAuthHelper.query();
        if (cad != null) {
          etCompanyName.setText(cad.getCompany());
          etBankType.setText(cad.getBank_type());
          etBankNo.setText(cad.getBank_no());
            driver_license = cad.getCarDriverLicense();
            GlideUtils.load(this, ivDriverLicense, driver_license, R.mipmap.ic_add_photo_1);
            muck_transport_permit = cad.getMuck_transport_permit();
            GlideUtils.load(this, ivMuckTransportPermit, muck_transport_permit, R.mipmap.ic_add_photo_1);
            goods_transport_permit = cad.getGoods_transport_permit();
            GlideUtils.load(this, ivGoodsTransportPermit, goods_transport_permit, R.mipmap.ic_add_photo_1);
            policy = cad.getPolicy();
            GlideUtils.load(this, ivCarPolicy, policy, R.mipmap.ic_add_photo_1);
        }
        authStatusBean = getIntent().getParcelableExtra("extra");
        if (authStatusBean != null) {
            etCompanyName.setText(authStatusBean.getCompany_name());
            etBankType.setText(authStatusBean.getAccount_name());
            etBankNo.setText(authStatusBean.getAccount());
            driver_license = authStatusBean.getDriver_license();
            GlideUtils.load(this, ivDriverLicense, driver_license, R.mipmap.ic_add_photo_1);
            muck_transport_permit = authStatusBean.getMuck_transport_permit();
            GlideUtils.load(this, ivMuckTransportPermit, muck_transport_permit, R.mipmap.ic_add_photo_1);
            goods_transport_permit = authStatusBean.getGoods_transport_permit();
            GlideUtils.load(this, ivGoodsTransportPermit, goods_transport_permit, R.mipmap.ic_add_photo_1);
            policy = authStatusBean.getPolicy();
            GlideUtils.load(this, ivCarPolicy, policy, R.mipmap.ic_add_photo_1);
            // Disabling the inputs and image views and hiding the submit button turns this into a
            // view-only screen for an application that was already filed.
            etCompanyName.setEnabled(false);
            etBankType.setEnabled(false);
            etBankNo.setEnabled(false);
            ivDriverLicense.setEnabled(false);
            ivMuckTransportPermit.setEnabled(false);
            ivGoodsTransportPermit.setEnabled(false);
            ivCarPolicy.setEnabled(false);
            btnApplyAuth.setVisibility(View.GONE);
        }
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


    /**
     * Each image view opens the picker for a single image with its own request code, 1003 to 1006.
     * That code links the tap to its onActivityResult case and then to the onEvent branch that
     * stores the key.
     */
    @OnClick({R.id.iv_driver_license, R.id.iv_muck_transport_permit, R.id.iv_goods_transport_permit, R.id.iv_car_policy, R.id.btn_apply_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_license:
                UIUtils.startPicker(this, 1, 1003);
                break;
            case R.id.iv_muck_transport_permit:
                UIUtils.startPicker(this, 1, 1004);
                break;
            case R.id.iv_goods_transport_permit:
                UIUtils.startPicker(this, 1, 1005);
                break;
            case R.id.iv_car_policy:
                UIUtils.startPicker(this, 1, 1006);
                break;
            case R.id.btn_apply_auth:
                String companyName = etCompanyName.getText().toString();
                String bankType = etBankType.getText().toString();
                String bankNo = etBankNo.getText().toString();
                // Only the driver license key is checked; the text fields and the other images may
                // be empty.
                if (TextUtils.isEmpty(driver_license)) {
                    MyToast.show("请选择证明");
                    return;
                }
                // Empty or null values are turned into an empty string before the request; for
                // example, a policy restored as null is sent as "".
                companyName = TextUtils.isEmpty(companyName)?"":companyName;
                bankType = TextUtils.isEmpty(bankType)?"":bankType;
                bankNo = TextUtils.isEmpty(bankNo)?"":bankNo;
                policy = TextUtils.isEmpty(policy)?"":policy;
                // The user id and phone come from AuthManager.getAuth(), and the ids are joined
                // with "" so that 0 is sent as "0". Here bankNo comes before bankType, which is
                // the reverse of the order used in save().
                mPresenter.carApply(id+"", AuthManager.getAuth().getId()+"", AuthManager.getAuth().getPhone(), driver_license, muck_transport_permit, goods_transport_permit, policy, companyName, bankNo, bankType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves requestCode and every key untouched. Only the first selected
        // item is uploaded, which matches the picker count of 1.
        if (resultCode == RESULT_OK) {//结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Stored before the upload starts so that onEvent can tell which slot the returned key
            // belongs to.
            this.requestCode = requestCode;
            switch (requestCode) {
                case 1003:
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
                case 1004:
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
                case 1005:
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
                case 1006:
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;
            }
        }

    }

    /**
     * Stores an uploaded key in the slot chosen by the last picker result and shows it. For
     * example, after requestCode 1005 the key becomes goods_transport_permit. Any other code,
     * including the initial 0, ignores the event.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        if (requestCode == 1003) {
            driver_license = event.getKey();
            GlideUtils.load(this, ivDriverLicense, driver_license);
        } else if (requestCode == 1004) {
            muck_transport_permit = event.getKey();
            GlideUtils.load(this, ivMuckTransportPermit, muck_transport_permit);
        } else if (requestCode == 1005) {
            goods_transport_permit = event.getKey();
            GlideUtils.load(this, ivGoodsTransportPermit, goods_transport_permit);
        } else if (requestCode == 1006) {
            policy = event.getKey();
            GlideUtils.load(this, ivCarPolicy, policy);
        }
    }

    /**
     * Returning true opts the activity into event-bus delivery, which onEvent relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Success callback of CarAuthContract.View: returns RESULT_OK with the original intent to the
     * caller, calls CarAuthHelper.del() and closes.
     */
    @Override
    public void onSucess() {
        setResult(RESULT_OK,getIntent());
        CarAuthHelper.del();
        finish();
    }

    /**
     * 判断是否保存数据
     */
    private void show() {
        // In read-only mode there is nothing to save, so the screen closes directly.
        if (authStatusBean != null) {
            finish();
        } else {
            String companyName = etCompanyName.getText().toString();
            String bankType = etBankType.getText().toString();
            String bankNo = etBankNo.getText().toString();
            // If all five checked values are empty (null counts as empty), the screen closes
            // without a prompt. Otherwise the dialog's left button discards and closes, and its
            // right button calls save().
            if (TextUtils.isEmpty(companyName) && TextUtils.isEmpty(bankType) && TextUtils.isEmpty(bankNo) && TextUtils.isEmpty(driver_license) && TextUtils.isEmpty(muck_transport_permit)) {
                finish();
            } else {
                ConfirmDialog.showDialog(this, "温馨提示", "是否保存数据", "取消", "保存", new ConfirmDialog.OnLeftListener() {

                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        finish();
                    }
                }, (ConfirmDialog dialog) -> {
                    save();
                });
            }
        }
    }

    /**
     * 保存数据
     */
    private void save() {
        // Builds a draft with id "0" and the current user's id and phone, then finishes; initData
        // reads it back through CarAuthHelper.query() the next time the screen opens.
        String companyName = etCompanyName.getText().toString();
        String bankType = etBankType.getText().toString();
        String bankNo = etBankNo.getText().toString();
        CarAuthHelper.save(new CarAuthDao("0", AuthManager.getAuth().getId() + "", AuthManager.getAuth().getPhone(), driver_license, muck_transport_permit, goods_transport_permit, policy, companyName, bankType, bankNo));
         finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same save prompt as the toolbar button. Returning
        // true consumes the key so that the default close does not happen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

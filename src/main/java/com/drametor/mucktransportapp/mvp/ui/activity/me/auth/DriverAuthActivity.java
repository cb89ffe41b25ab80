/*
 * Runs the screen where a driver applies for certification by entering a name and phone number and
 * picking three photos. Each photo tap opens a picker with its own request code. The picked image
 * is uploaded through OssUtils, and the key carried back by the UploadEvent is stored in the field
 * for the slot that started the upload. Apply checks that all three keys are present, calls the
 * presenter, and onSucess then deletes the locally saved draft. The form starts from the stored
 * draft, unless an AuthStatusBean extra is passed; in that case the screen only displays the
 * application. Every back action goes through show(), which may offer to save a draft.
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
import com.drametor.mucktransportapp.database.dao.DriverAuthDao;
import com.drametor.mucktransportapp.database.helper.DriverAuthHelper;
import com.drametor.mucktransportapp.di.component.DaggerDriverAuthComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.DriverAuthContract;
import com.drametor.mucktransportapp.mvp.presenter.DriverAuthPresenter;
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

public class DriverAuthActivity extends BaseActivity<DriverAuthPresenter> implements DriverAuthContract.View {

    /**
     * When non-null, the screen only displays an existing application: the inputs are disabled,
     * apply is hidden and back exits without a prompt.
     */
    AuthStatusBean authStatusBean;

    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.iv_driver_positive)
    ShapeImageView ivDriverPositive;
    @BindView(R.id.iv_driver_reverse)
    ShapeImageView ivDriverReverse;
    @BindView(R.id.iv_occupation_status)
    ShapeImageView ivOccupationStatus;
    @BindView(R.id.btn_apply_auth)
    Button btnApplyAuth;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_backs)
    RelativeLayout back;

    /**
     * These hold keys taken from UploadEvent, the draft or the extra, not local file paths. An
     * empty or null value means no photo yet, and apply rejects that.
     */
    private String driver_positive = "";
    private String driver_reverse = "";
    private String occupation_status = "";
    /**
     * Read from the "id" extra and passed as the first argument to carDriverApply. A saved draft
     * stores "0" in that position instead.
     */
    private int id = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDriverAuthComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_driver_auth; //这是你要显示的View的布局id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        setTitle("驾驶认证");
        // The visible back control is the alternate one, and its listener below sends taps through
        // show().
        toolbarBack.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(v -> show());

        // The draft is applied first, so if an extra is also present it overwrites every value.
        // Draft values may be null; TextUtils.isEmpty treats null as missing, so later checks
        // still work.
        DriverAuthDao dao = DriverAuthHelper.query();
        if (dao != null) {
            etRealName.setText(dao.getDriverName());
            etContactPhone.setText(dao.getDriverPhone());
            driver_positive = dao.getDrivers_license_positive();
            GlideUtils.load(this, ivDriverPositive, driver_positive, R.mipmap.ic_add_photo_1);
            driver_reverse = dao.getDrivers_license_anti();
            GlideUtils.load(this, ivDriverReverse, driver_reverse, R.mipmap.ic_add_photo_1);
            occupation_status = dao.getProfessional_prove();
            GlideUtils.load(this, ivOccupationStatus, occupation_status, R.mipmap.ic_add_photo_1);
        }

        // An extra puts the screen in display-only mode: its values replace the draft's and every
        // input is turned off.
        authStatusBean = getIntent().getParcelableExtra("extra");
        if (authStatusBean != null) {
            etRealName.setText(authStatusBean.getDriver_name());
            etContactPhone.setText(authStatusBean.getPhone());
            driver_positive = authStatusBean.getDrivers_license_positive();
            GlideUtils.load(this, ivDriverPositive, driver_positive, R.mipmap.ic_add_photo_1);
            driver_reverse = authStatusBean.getDrivers_license_anti();
            GlideUtils.load(this, ivDriverReverse, driver_reverse, R.mipmap.ic_add_photo_1);
            occupation_status = authStatusBean.getProfessional_prove();
            GlideUtils.load(this, ivOccupationStatus, occupation_status, R.mipmap.ic_add_photo_1);

            etRealName.setEnabled(false);
            etContactPhone.setEnabled(false);
            ivDriverPositive.setEnabled(false);
            ivDriverReverse.setEnabled(false);
            ivOccupationStatus.setEnabled(false);
            btnApplyAuth.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        DialogUtils.showWithStatus(DriverAuthActivity.this);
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

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Each photo slot asks the picker for one image under its own request code: 1003 for the front
     * photo, 1004 for the back photo and 1005 for the third photo. onActivityResult and onEvent
     * use the same codes to route the result.
     */
    @OnClick({R.id.iv_driver_positive, R.id.iv_driver_reverse, R.id.iv_occupation_status, R.id.btn_apply_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_positive:
                UIUtils.startPicker(this, 1, 1003);
                break;
            case R.id.iv_driver_reverse:
                UIUtils.startPicker(this, 1, 1004);
                break;
            case R.id.iv_occupation_status:
                UIUtils.startPicker(this, 1, 1005);
                break;
            case R.id.btn_apply_auth:
                // Only the three photo keys are required, checked in order; the first missing one
                // shows a toast and stops the apply. Name and phone are not checked.
                String phone = etContactPhone.getText().toString();
                if (TextUtils.isEmpty(driver_positive)) {
                    MyToast.show("请选择身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(driver_reverse)) {
                    MyToast.show("请选择身份证背面照");
                    return;
                }
                if (TextUtils.isEmpty(occupation_status)) {
                    MyToast.show("请选择手持身份证正面照");
                    return;
                }
                // The name and phone sent are the typed ones. The id is the "id" extra, which is 0
                // when absent.
                mPresenter.carDriverApply("" + id, "" + AuthManager.getAuth().getId(), phone, etRealName.getText().toString(), driver_positive,
                        driver_reverse, occupation_status);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, so the slot keeps its previous key.
        if (resultCode == RESULT_OK) {
            //获取选择器返回的数据
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the latest slot is remembered. If two picks are made before the first upload's
            // event arrives, both keys go to the second slot.
            this.requestCode = requestCode;
            switch (requestCode) {
                case 1003:
                case 1004:
                case 1005:
                    // Only the first selected item is uploaded, since the picker was asked for one
                    // image.
                    OssUtils.upload(this, selectList.get(0).getPath());
                    break;

            }
        }
    }

    /**
     * Starts at 0, so an UploadEvent that arrives before any pick matches no slot and is ignored.
     */
    private int requestCode;

    /**
     * Stores the uploaded key in the slot chosen by the last request code and reloads that image
     * without the placeholder.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        if (requestCode == 1003) {
            driver_positive = event.getKey();
            GlideUtils.load(this, ivDriverPositive, driver_positive);
        } else if (requestCode == 1004) {
            driver_reverse = event.getKey();
            GlideUtils.load(this, ivDriverReverse, driver_reverse);
        } else if (requestCode == 1005) {
            occupation_status = event.getKey();
            GlideUtils.load(this, ivOccupationStatus, occupation_status);
        }
    }

    @Override
    public void onSucess() {
        setResult(RESULT_OK, getIntent());
        DriverAuthHelper.del();
        finish();
    }

    /**
     * Exits at once in display-only mode, or when all three photo keys are empty; a typed name or
     * phone alone does not trigger the prompt. Otherwise a dialog appears: its left button
     * discards the input and exits, and its right button saves a draft and exits.
     */
    private void show() {
        if (authStatusBean != null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(driver_positive) && TextUtils.isEmpty(driver_reverse) && TextUtils.isEmpty(occupation_status)) {
            finish();
            return;
        }
        ConfirmDialog.showDialog(this, "温馨提示", "是否保存数据", "取消", "保存", new ConfirmDialog.OnLeftListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                finish();
            }
        }, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                save();
            }
        });
    }

    /**
     * The draft takes the same argument order as carDriverApply (id, user id, phone, name, three
     * keys). Its first id is always "0", whatever the "id" extra was.
     */
    private void save() {
        String realName = etRealName.getText().toString();
        String contactPhone = etContactPhone.getText().toString();
        DriverAuthHelper.save(new DriverAuthDao("0", "" + AuthManager.getAuth().getId(), contactPhone, realName, driver_positive,
                driver_reverse, occupation_status));
        finish();
    }

    /**
     * The system back key is consumed here, so it gets the same save prompt as the toolbar back
     * control. Other keys are handled as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

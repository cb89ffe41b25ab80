/*
 * Collects a real name, an ID number and three ID photos, checks them and hands them to the
 * presenter's realApply; on success it deletes the local draft and returns RESULT_OK. Each photo
 * goes from the picker through OssUtils.upload, and the key that arrives in an UploadEvent fills
 * the photo slot chosen by the last request code. A stored draft prefills the form, while an
 * AuthStatusBean passed as "extra" shows read-only data and hides the submit button. Both the
 * toolbar back view and the back key go through show, which either finishes or offers to save a
 * draft.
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
import com.drametor.mucktransportapp.database.dao.RealAuthDao;
import com.drametor.mucktransportapp.database.helper.RealAuthHelper;
import com.drametor.mucktransportapp.di.component.DaggerRealNameComponent;
import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.RealNameContract;
import com.drametor.mucktransportapp.mvp.presenter.RealNamePresenter;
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

public class RealNameActivity extends BaseActivity<RealNamePresenter> implements RealNameContract.View {

    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.iv_identity_positive)
    ShapeImageView ivIdentityPositive;
    @BindView(R.id.iv_identity_reverse)
    ShapeImageView ivHIdentityReverse;
    @BindView(R.id.iv_hand_identity_positive)
    ShapeImageView ivHandIdentityPositive;
    @BindView(R.id.btn_apply_auth)
    Button btnApplyAuth;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_backs)
    RelativeLayout back;

    /**
     * Request code of the last successful picker result (1003, 1004 or 1005); onEvent reads it to
     * choose which photo slot the upload key fills, so it must be set before that upload's event
     * arrives.
     */
    private int requestCode;


    /**
     * Photo values start as "" rather than null, and empty means "not provided": onViewClicked
     * rejects a submit while any is empty, and show treats all-empty as nothing to save.
     */
    private String identity_positive = "";
    private String identity_reverse = "";
    private String hand_identity_positive = "";


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view and injects it, which
        // sets the mPresenter that onViewClicked later calls.
        DaggerRealNameComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(RealNameActivity.this);
    }


    /**
     * Record id taken from the "id" intent extra; with no extra it stays 0 and realApply receives
     * "0".
     */
    private int id = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_real_name;
    }

    /**
     * Non-null only when the screen is opened with an "extra" bean; it puts the form in read-only
     * mode and makes show finish without asking.
     */
    AuthStatusBean authStatusBean;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        id = getIntent().getIntExtra("id", 0);
        setTitle("实名认证");
        // Swaps the default toolbar back view for toolbar_backs wired to show, so tapping it takes
        // the same save-or-leave path as the hardware back key.
        toolbarBack.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });

        // Prefills from the saved draft, if one exists; any image with no value shows the
        // ic_add_photo_1 placeholder.
        RealAuthDao real = RealAuthHelper.query();
        if (real != null) {
            etRealName.setText(real.getReal_name());
            etIdNumber.setText(real.getId_card());
            identity_positive = real.getPositive_img();
            GlideUtils.load(this, ivIdentityPositive, identity_positive, R.mipmap.ic_add_photo_1);
            identity_reverse = real.getNegative_img();
            GlideUtils.load(this, ivHIdentityReverse, identity_reverse, R.mipmap.ic_add_photo_1);
            hand_identity_positive = real.getHand_img();

            GlideUtils.load(this, ivHandIdentityPositive, hand_identity_positive, R.mipmap.ic_add_photo_1);
        }

        // This runs after the draft prefill, so the bean's text and images overwrite it on screen,
        // but the three photo string fields keep whatever the draft set.
        authStatusBean = getIntent().getParcelableExtra("extra");
        if (authStatusBean != null) {

            etRealName.setText(authStatusBean.getReal_name());
            etRealName.setEnabled(false);
            etIdNumber.setText(authStatusBean.getId_card());
            etIdNumber.setEnabled(false);

            GlideUtils.load(this, ivIdentityPositive, authStatusBean.getPositive_img(), R.mipmap.ic_add_photo_1);
            GlideUtils.load(this, ivHIdentityReverse, authStatusBean.getNegative_img(), R.mipmap.ic_add_photo_1);
            GlideUtils.load(this, ivHandIdentityPositive, authStatusBean.getHand_img(), R.mipmap.ic_add_photo_1);

            ivIdentityPositive.setEnabled(false);
            ivHIdentityReverse.setEnabled(false);
            ivHandIdentityPositive.setEnabled(false);
            btnApplyAuth.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Each image view opens the picker with its own request code, which onActivityResult and
     * onEvent use to map the result back to the right slot.
     */
    @OnClick({R.id.iv_identity_positive, R.id.iv_identity_reverse, R.id.iv_hand_identity_positive, R.id.btn_apply_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_identity_positive:
                UIUtils.startPicker(RealNameActivity.this, 1, 1003);
                break;
            case R.id.iv_identity_reverse:
                UIUtils.startPicker(RealNameActivity.this, 1, 1004);
                break;
            case R.id.iv_hand_identity_positive:
                UIUtils.startPicker(RealNameActivity.this, 1, 1005);
                break;
            case R.id.btn_apply_auth:
                // Checks in order: name, ID number, ID length of at least 15, then the three
                // photos; the first failure shows a toast and returns, so realApply is never
                // reached. For example, a 14-character number is rejected, while 15 or 18
                // characters pass.
                String real_name = etRealName.getText().toString();
                String id_card = etIdNumber.getText().toString();

                if (TextUtils.isEmpty(real_name)) {
                    MyToast.show("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(id_card)) {
                    MyToast.show("请输入身份证号");
                    return;
                }

                if (id_card.length() < 15) {
                    MyToast.show("身份证号不正确");
                    return;
                }

                if (TextUtils.isEmpty(identity_positive)) {
                    MyToast.show("身份证正面照不能为空");
                    return;
                }
                if (TextUtils.isEmpty(identity_reverse)) {
                    MyToast.show("身份证背面照不能为空");
                    return;
                }
                if (TextUtils.isEmpty(hand_identity_positive)) {
                    MyToast.show("手持身份证正面照不能为空");
                    return;
                }
                // Both ids are turned into strings by concatenation, e.g. id 0 becomes "0".
                mPresenter.realApply(id + "", AuthManager.getAuth().getId() + "", real_name, id_card, identity_positive, identity_reverse, hand_identity_positive);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the slot unchanged. The request
        // code is stored before the upload starts so that onEvent can map the key, and only the
        // first picked item is uploaded.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
            this.requestCode = requestCode;
            switch (requestCode) {
                case 1003:
                    OssUtils.upload(this, picList.get(0).getPath());
                    break;
                case 1004:
                    OssUtils.upload(this, picList.get(0).getPath());
                    break;
                case 1005:
                    OssUtils.upload(this, picList.get(0).getPath());
                    break;
            }

        }
    }

    /**
     * Delivered through EventBus, which useEventBus turns on. It stores the upload key in the slot
     * for the stored request code and ignores any other code; these loads use no placeholder.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        if (requestCode == 1003) {
            identity_positive = event.getKey();
            GlideUtils.load(this, ivIdentityPositive, identity_positive);
        } else if (requestCode == 1004) {
            identity_reverse = event.getKey();
            GlideUtils.load(this, ivHIdentityReverse, identity_reverse);
        } else if (requestCode == 1005) {
            hand_identity_positive = event.getKey();
            GlideUtils.load(this, ivHandIdentityPositive, hand_identity_positive);
        }
    }

    @Override
    public void onSucess() {
        // Returns the launching intent as the result, deletes the draft so the next visit starts
        // empty, then closes.
        setResult(RESULT_OK, getIntent());
        RealAuthHelper.del();
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;//这里可以决定使用 EventBus
    }

    /**
     * Read-only mode, or all five inputs empty, closes at once; otherwise a dialog asks whether to
     * save, where the left button finishes without saving and the right button calls save.
     */
    private void show() {
        String real_name = etRealName.getText().toString();
        String id_card = etIdNumber.getText().toString();

        if (authStatusBean != null) {
            finish();
        } else if (TextUtils.isEmpty(real_name) && TextUtils.isEmpty(id_card) &&
                TextUtils.isEmpty(identity_positive) &&
                TextUtils.isEmpty(identity_reverse) &&
                TextUtils.isEmpty(hand_identity_positive)) {

            finish();
        } else {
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
    }

    /**
     * Stores the current inputs as a draft for the logged-in user, with "0" as the first value;
     * initData reads it back through RealAuthHelper.query on the next visit.
     */
    private void save() {
        String real_name = etRealName.getText().toString();
        String id_card = etIdNumber.getText().toString();

        RealAuthHelper.save(new RealAuthDao("0", AuthManager.getAuth().getId() + "", real_name, id_card, identity_positive, identity_reverse, hand_identity_positive));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run and show
        // decides instead; all other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                show();
                return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}

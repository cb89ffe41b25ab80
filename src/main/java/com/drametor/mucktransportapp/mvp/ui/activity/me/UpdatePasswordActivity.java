/*
 * Collects the old password and a confirmed new one, checks them locally and asks the presenter to
 * change the password. The presenter shows and hides the loading dialog around the request, then
 * calls onSucess, which closes the screen. Messages from the presenter appear as a snackbar
 * through showMessage.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.di.component.DaggerUpdatePasswordComponent;
import com.drametor.mucktransportapp.mvp.contract.UpdatePasswordContract;
import com.drametor.mucktransportapp.mvp.presenter.UpdatePasswordPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * Change password, opened from SettingActivity: old password, new password twice.
 */
public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter> implements UpdatePasswordContract.View {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUpdatePasswordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_update_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改密码");
    }

    /**
     * Checks run in order and stop at the first failure: empty old password, empty new password,
     * then mismatch. An empty confirm field with a filled new one shows the mismatch message,
     * since an empty string never equals a non-empty one.
     */
    @OnClick(R.id.tv_update_sure)
    public void onViewClicked() {
        String old = etOldPassword.getText().toString();
        String newPass = etNewPassword.getText().toString();
        if (TextUtils.isEmpty(old)) {
            MyToast.show("请输入原密码");
        } else if (TextUtils.isEmpty(newPass)) {
            MyToast.show("请输入新密码");
        } else if (!newPass.equals(etSurePassword.getText().toString())) {
            MyToast.show("两次输入密码不一致");
        } else {
            // Only the old and new passwords are sent; the confirmation is used solely for the
            // local comparison. Passwords are compared as typed, with no trimming, so a trailing
            // space counts.
            mPresenter.update(old, newPass);
        }
    }

    @Override
    public void onSucess() {
        // Closes on success; the fields are not cleared first, since the screen goes away.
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

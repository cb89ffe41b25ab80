/*
 * Runs the about screen. On start it requests about-us data, and the stored result only works as a
 * gate for the agreement link. Tapping the version row starts an update check. update() then
 * compares the server's version code with the installed one and picks a forced dialog, an optional
 * dialog or a toast. The download link found in that list is kept in url and read later by the
 * dialog buttons.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.app.MyApplication;
import com.drametor.mucktransportapp.bean.AboutUsBean;
import com.drametor.mucktransportapp.bean.VersionBean;
import com.drametor.mucktransportapp.di.component.DaggerAboutComponent;
import com.drametor.mucktransportapp.mvp.contract.AboutContract;
import com.drametor.mucktransportapp.mvp.presenter.AboutPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.H5Activity;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.DownloadUtil;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {


    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_version)
    MyItemTextView tvVersion;
    @BindView(R.id.tv_evalute)
    TextView tvEvalute;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Set only in showAboutUs and null until that data arrives; onViewClicked treats null as a
     * reason to ignore agreement taps.
     */
    AboutUsBean bean;

    /**
     * Download link from the latest update() call. It starts empty, so a dialog button does
     * nothing until a non-empty link has been stored.
     */
    String url = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAboutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("关于我们");
        tvVersion.setMsg("V1.0.2RC");
        // Requested here at start so that bean can be filled before the user reaches the agreement
        // row.
        mPresenter.getAboutUs();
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


    @OnClick({R.id.tv_version, R.id.tv_evalute, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version:
                // This only starts the check; update() below makes the decision about dialogs.
                mPresenter.check();
                break;
            case R.id.tv_evalute:
                // H5Activity receives the page title under "extra" and the page address under
                // "contact".
                Bundle bundle = new Bundle();
                bundle.putString("extra", "评论");
                bundle.putString("contact", "http://m.appstore.nubia.com/detailedness.html?SoftId=235657&SoftItemId=3586645");
                UIUtils.jumpToPage(H5Activity.class, bundle);
                break;
            case R.id.tv_agreement:
                // Agreement taps are ignored until the about-us data has arrived, even though the
                // page address built below does not use bean.
                if (bean==null){
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("extra", "用户协议");
                bundle1.putString("contact", MyApplication.baseUrl() + "app/home/user_agreement");
                UIUtils.jumpToPage(H5Activity.class, bundle1);
                break;
        }
    }

    @Override
    public void showAboutUs(AboutUsBean data) {
        bean = data;
    }

    @Override
    public void update(List<VersionBean> data) {
        // Defaults: with no android_version entry, code stays 1, so an update is offered only if
        // the installed version code is below 1. With no android_is_update entry, the dialog is
        // optional. With duplicate codes, the last entry in the list wins.
        int code = 1;
        boolean isForce = false;
        for (VersionBean bean : data) {
            if (bean.getCode().equals("android_version")) {
                // A non-numeric value makes Integer.valueOf throw NumberFormatException, and
                // update() then ends before any dialog or toast.
                code = Integer.valueOf(bean.getValue());
            }

            if (bean.getCode().equals("android_is_update")) {
                // Any value other than exactly "N", including "n" or an empty string, makes the
                // update forced.
                isForce = !bean.getValue().equals("N");
            }

            if (bean.getCode().equals("android_down_link")) {
                url = bean.getValue();
            }

        }

        // Example: server code 5, installed code 3 and android_is_update "Y" give the one-button
        // alert. The same values with "N" give the two-button dialog. A server code of 3 gives the
        // toast.
        if (code > AppUtils.getAppVersionCode()){
            //有更新
            if (isForce){
                ConfirmDialog.showAlert(this, "检测更新", "当前版本已有最新版本，请更新", "立即更新", new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // url is read when the button is pressed, not when the dialog is built.
                        if (!TextUtils.isEmpty(url)){
                            DownloadUtil.get().installApk(AboutActivity.this,url);
                        }
                    }
                });
            }else {
                // The left button gets a null listener here; only the right button starts the
                // install.
                ConfirmDialog.showDialog(this, "检测更新", "当前版本已有最新版本，请更新", "暂不", "立即更新", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        if (!TextUtils.isEmpty(url)){
                            DownloadUtil.get().installApk(AboutActivity.this,url);
                        }
                    }
                });
            }
        }else {
            MyToast.show("当前版本为最新版本");
        }
    }
}

/*
 * Keeps one page per bottom tab in fragments, indexed 0 to 4 in radio-button order, with current
 * marking the visible one. The RadioGroup listener maps a checked button to an index, and select
 * builds a transaction that hides the old page and adds or shows the new one. A MainEvent switches
 * tabs only by checking a button, which goes back through that same listener. The location client
 * reports fixes to onLocationChanged. update receives a list of version entries and may open an
 * install dialog.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.VersionBean;
import com.drametor.mucktransportapp.di.component.DaggerMainComponent;
import com.drametor.mucktransportapp.event.MainEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.MainContract;
import com.drametor.mucktransportapp.mvp.presenter.MainPresenter;
import com.drametor.mucktransportapp.mvp.ui.fragment.FindAbsorptiveFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.FindCarFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.FindGoodsFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.HomeFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.MyFragment;
import com.drametor.mucktransportapp.utils.DownloadUtil;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The launcher: five bottom tabs (home, find goods, find car, disposal, me), each page added on its
 * first selection and then shown or hidden. It also runs the location client and the version check.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, AMapLocationListener {

    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * Slot i holds the page for tab i. It stays null until that tab is first selected; create then
     * builds it and select adds it.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no page is shown yet, so the first select hides nothing.
     */
    private int current = -1;
    private AMapLocationClient locationClient;
    /**
     * Set inside update's loop, so the install lambda could not capture it as an effectively final
     * local. It keeps the link from the last list received.
     */
    private String url = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Button ids not listed here change nothing, because no select call is made.
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_home) {
                select(0);
            } else if (checkedId == R.id.rb_find_goods) {
                select(1);
            } else if (checkedId == R.id.rb_find_car) {
                select(2);
            } else if (checkedId == R.id.rb_find_absorptive) {
                select(3);
            } else if (checkedId == R.id.rb_my) {
                select(4);
            }
        });
        // Checked after the listener is attached, so this call runs select(0) and shows the home
        // page.
        rgMain.check(R.id.rb_home);
        startLocation();
        mPresenter.check();
    }

    private void select(int index) {
        // Selecting the visible tab again does nothing.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: going from home (current 0) to find goods for the first time hides
        // fragments[0], then creates fragments[1] and adds it to fl_main, and current becomes 1.
        // Going back later only shows fragments[0] again.
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[index] == null) {
            fragments[index] = create(index);
            transaction.add(R.id.fl_main, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // Unlike commit, this does not throw when the activity has already saved its state, for
        // example when an event arrives in the background. Such a change may be missing after a
        // restore.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    /**
     * Index 0, and any index outside 1 to 4, falls to default and gives the home page.
     */
    private Fragment create(int index) {
        switch (index) {
            case 1:
                return FindGoodsFragment.newInstance();
            case 2:
                return FindCarFragment.newInstance();
            case 3:
                return FindAbsorptiveFragment.newInstance();
            case 4:
                return MyFragment.newInstance();
            default:
                return HomeFragment.newInstance();
        }
    }

    /**
     * Posted by the home page's car tab ("货源信息"): shows the find-goods page.
     */
    @Subscribe
    public void onEvent(MainEvent event) {
        rgMain.check(R.id.rb_find_goods);
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Asks for one fix every 60000 ms, that is once a minute, with address details.
        option.setInterval(60000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Stores the fix, hands it to the pages that subscribe to AMapLocation and, when logged in,
     * uploads the coordinates.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location or any non-zero error code drops the fix completely: it is not saved,
        // posted or uploaded.
        if (location == null || location.getErrorCode() != 0) return;
        LocationManeger.save(location);
        // Reaches every EventBus subscriber registered for AMapLocation.
        EventBus.getDefault().post(location);
        if (AuthManager.isLogin()) {
            // Coordinates are sent as decimal strings built by string concatenation.
            mPresenter.updateLatLng(location.getLatitude() + "", location.getLongitude() + "");
        }
    }

    @Override
    public void update(List<VersionBean> list) {
        if (list == null) return;
        // The defaults, version 1 and no forcing, apply to any entry missing from the list.
        // Without "android_version", the check below returns unless the installed version code is
        // below 1.
        int code = 1;
        boolean isForce = false;
        for (VersionBean bean : list) {
            if (bean.getCode().equals("android_version")) {
                code = Integer.valueOf(bean.getValue());
            }
            if (bean.getCode().equals("android_is_update")) {
                // Any value other than exactly "N" makes the update forced.
                isForce = !bean.getValue().equals("N");
            }
            if (bean.getCode().equals("android_down_link")) {
                url = bean.getValue();
            }
        }
        // Same rule as the about page: only a version above the installed one is offered.
        if (code <= AppUtils.getAppVersionCode()) return;
        ConfirmDialog.OnRightListener install = dialog -> {
            // With no link in the list, the install button does nothing.
            if (!TextUtils.isEmpty(url)) {
                DownloadUtil.get().installApk(MainActivity.this, url);
            }
        };
        // A forced update gets an alert with only the install button. Otherwise a second button
        // with a null listener lets the user decline.
        if (isForce) {
            ConfirmDialog.showAlert(this, "检测更新", "当前版本已有最新版本，请更新", "立即更新", install);
        } else {
            ConfirmDialog.showDialog(this, "检测更新", "当前版本已有最新版本，请更新", "暂不", "立即更新", null, install);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before startLocation ran. The client is stopped and
        // released before super.onDestroy.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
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

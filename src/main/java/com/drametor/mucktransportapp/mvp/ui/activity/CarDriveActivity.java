/*
 * Shows a paged, pull-to-refresh list of used-car listings, filtered by a search text and an area.
 * Every load goes through mPresenter.usedCarList(pageNumber, search text, areas). The presenter
 * answers through loadUsed, which either replaces or appends the adapter data depending on
 * pageNumber. Pull-to-refresh, a keyboard search and a returning city pick all reset pageNumber to
 * 1, while the adapter's load-more callback increments it. The area starts from
 * UIUtils.getPosition in the list header and is replaced by the string returned to
 * onActivityResult.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.UsedCarAdapter;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.di.component.DaggerCarDriveComponent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.CarDriveContract;
import com.drametor.mucktransportapp.mvp.presenter.CarDrivePresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.home.used.PublishUsedActivity;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * 二手车
 */
public class CarDriveActivity extends BaseActivity<CarDrivePresenter> implements CarDriveContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_car_drive)
    RecyclerView lvCarDrive;
    @BindView(R.id.swipe_drive)
    SwipeRefreshLayout swipeDrive;
    @BindView(R.id.btn_publish)
    ImageView btnPublish;

    UsedCarAdapter usedCarAdapter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * One-based page index shared by every request path; loadUsed reads it to decide between
     * replacing and appending, so it must be set before each usedCarList call.
     */
    private int pageNumber = 1;
    /**
     * Area filter sent with every request; it stays null until header() fills it.
     */
    private String areas;
    /**
     * Taken from the inflated header in header() rather than bound by the view binder, so it stays
     * null until initData has added the header.
     */
    LinearLayout llCity;
    TextView tvCity;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_drive; //这个view就是activity的最大的父布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UIUtils.initBar(this, llSearch);
        RefreshUtils.initList(lvCarDrive);
        usedCarAdapter = new UsedCarAdapter();
        lvCarDrive.setAdapter(usedCarAdapter);
        // Adding the header also assigns areas and tvCity, so it must stay before the first
        // request; moving the request above it would send a null area.
        usedCarAdapter.addHeaderView(header());
        mPresenter.usedCarList(pageNumber, tvSearch.getText().toString(), areas);
        // Refresh restarts at page 1 and ends load-more with its footer hidden while the first
        // page reloads; loadUsed's page-1 branch then calls loadMoreComplete.
        swipeDrive.setOnRefreshListener(() -> {
            pageNumber = 1;
            usedCarAdapter.loadMoreEnd(true);
            mPresenter.usedCarList(pageNumber, tvSearch.getText().toString(), areas);
        });
        // Load-more first ends the footer, then requests the next page: after page 2 the request
        // is for page 3, and if page 3 comes back empty loadUsed leaves load-more ended.
        usedCarAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                usedCarAdapter.loadMoreEnd(true);
                pageNumber++;
                mPresenter.usedCarList(pageNumber, tvSearch.getText().toString(), areas);
            }
        }, lvCarDrive);
        // The search field acts only on the keyboard's search action. It hides the keyboard,
        // restarts at page 1 with the current text and consumes the event; any other action
        // returns false so default handling applies.
        tvSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                pageNumber = 1;
                mPresenter.usedCarList(pageNumber, tvSearch.getText().toString(), areas);
                return true;
            }
            return false;
        });
    }

    /**
     * Inflates the list header that holds the current area and a tappable city row, and takes the
     * starting area filter from UIUtils.getPosition.
     */
    private View header() {
        View header = getLayoutInflater().inflate(R.layout.header_drive, null);
        tvCity = header.findViewById(R.id.tv_city);
        llCity = header.findViewById(R.id.ll_city);
        // Opens CityActivity with a "type" extra of 6 under request code 1001, whose result
        // onActivityResult reads back.
        llCity.setOnClickListener(v -> {
            Intent intent = new Intent(this, CityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);
        });
        areas = UIUtils.getPosition(this);
        tvCity.setText(areas);
        return header;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarDriveComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Loading is shown by the swipe layout's own spinner, so hiding only stops that spinner;
        // showLoading does nothing.
        swipeDrive.setRefreshing(false);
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

    @OnClick({R.id.iv_back, R.id.btn_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Publishing is allowed only when AuthManager.isCar accepts the current permission's
            // position id; otherwise a toast asks for owner verification and nothing starts.
            case R.id.btn_publish:
                if(!AuthManager.isCar(AuthManager.getPermission().getPosition_id())){
                    MyToast.show("请先通过车主认证");
                    return;
                }
                // Uses the same request code 1001 as the city picker, so an OK result from the
                // publish screen also goes through the area update and reload in onActivityResult.
                startActivityForResult(new Intent(this, PublishUsedActivity.class), 1001);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for 1001, the string extra "extra" becomes the new area, is shown in the
        // header, and the list reloads from page 1 with the current search text.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            areas = data.getStringExtra("extra");
            tvCity.setText(areas);
            mPresenter.usedCarList(pageNumber, tvSearch.getText().toString(), areas);
        }
    }

    /**
     * Page 1 replaces the data and disables load-more when the list does not fill the screen. A
     * later page that is null or empty marks the end and returns before loadMoreComplete, while a
     * non-empty one is appended. Example: page 1 with 10 items replaces the list; page 2 with 0
     * items calls loadMoreEnd.
     */
    @Override
    public void loadUsed(List<UsedCarBean> result) {
        if (pageNumber == 1) {
            usedCarAdapter.setNewData(result);
            usedCarAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (result == null || result.size() == 0) {
                usedCarAdapter.loadMoreEnd();
                return;
            }
            usedCarAdapter.addData(result);
        }
        usedCarAdapter.loadMoreComplete();
    }
}

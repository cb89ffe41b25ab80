/*
 * Shows a paged, searchable list of postings under two tabs. Tab 0 lists recruitment entries
 * through AdvertiseAdapter and the presenter's recruitmentList. Tab 1 lists application entries
 * through EmployAdapter and applyList. Every request sends the current area, the shared pageNumber
 * and the search box text, and the presenter answers through onLoadRecruit or onLoadDriving, which
 * replace the list when pageNumber is 1 and append otherwise. Pull-to-refresh, tab switches, the
 * keyboard search action and a city picked in CityActivity all reset pageNumber to 1 before asking
 * again, while the adapters' load-more callbacks increment it.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.AdvertiseAdapter;
import com.drametor.mucktransportapp.adapter.EmployAdapter;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.di.component.DaggerAdvertiseComponent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.AdvertiseContract;
import com.drametor.mucktransportapp.mvp.presenter.AdvertisePresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class AdvertiseActivity extends BaseActivity<AdvertisePresenter> implements AdvertiseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lv_advertise)
    RecyclerView lvAdvertise;
    @BindView(R.id.swipe_advertise)
    SwipeRefreshLayout swipeAdvertise;
    @BindView(R.id.btn_publish)
    ImageView btnPublish;
    @BindView(R.id.tab_advertise)
    TabLayout tabAdvertise;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Each adapter is replaced by a new instance whenever its tab is selected, so these fields
     * always point at the adapter last installed for that tab, which the load callbacks fill.
     */
    AdvertiseAdapter advertiseAdapter;
    EmployAdapter employAdapter;

    /**
     * Tab labels are added in this order, so position 0 means recruitment and position 1 means
     * applications; every getSelectedTabPosition check below relies on that.
     */
    private String[] title = {"招聘", "应聘"};
    /**
     * One counter shared by both tabs; the value 1 tells the load callbacks to replace the list
     * instead of appending to it.
     */
    private int pageNumber = 1;
    /**
     * Current city filter, first read from UIUtils.getPosition, later replaced by the CityActivity
     * result, and always mirrored into tvCity.
     */
    private String areas;

    /**
     * Builds the Dagger component with this activity as the view and injects mPresenter, which
     * initData needs before it sends its first request.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAdvertiseComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UIUtils.initBar(this, llSearch);
        RefreshUtils.initList(lvAdvertise);
        areas = UIUtils.getPosition(this);
        tvCity.setText(areas);
        advertiseAdapter = new AdvertiseAdapter();
        lvAdvertise.setAdapter(advertiseAdapter);

        employAdapter = new EmployAdapter();

        // First load is for tab 0 with pageNumber 1, so onLoadRecruit treats the reply as a fresh
        // list.
        mPresenter.recruitmentList(areas, pageNumber, tvSearch.getText().toString());

        // A refresh restarts the selected tab at page 1 and ends its adapter's load-more state
        // first, so a load-more does not fire for the old page while page 1 is reloading.
        swipeAdvertise.setOnRefreshListener(() -> {
            pageNumber = 1;
            if (tabAdvertise.getSelectedTabPosition() == 0) {
                advertiseAdapter.loadMoreEnd(true);
                mPresenter.recruitmentList(areas, pageNumber, tvSearch.getText().toString());
            } else {
                employAdapter.loadMoreEnd(true);
                mPresenter.applyList(areas, pageNumber, tvSearch.getText().toString());
            }
        });

        // Load-more stops the refresh spinner and asks for the next page; for example, after page
        // 1 is shown, the first scroll to the end requests page 2.
        advertiseAdapter.setOnLoadMoreListener(() -> {
            swipeAdvertise.setRefreshing(false);
            pageNumber++;
            mPresenter.recruitmentList(areas, pageNumber, tvSearch.getText().toString());
        }, lvAdvertise);


        employAdapter.setOnLoadMoreListener(() -> {
            swipeAdvertise.setRefreshing(false);
            pageNumber++;
            mPresenter.applyList(areas, pageNumber, tvSearch.getText().toString());
        }, lvAdvertise);

        for (String s : title) {
            tabAdvertise.addTab(tabAdvertise.newTab().setText(s));
        }

        // The listener is attached only after the tabs are added, so adding the first tab does not
        // trigger a second load of tab 0.
        tabAdvertise.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs requests page 1 and installs a new adapter so the other tab's
                // rows disappear. The load-more listener must be set again because it belongs to
                // the adapter instance.
                if (tab.getPosition() == 0) {
                    pageNumber = 1;
                    mPresenter.recruitmentList(areas, pageNumber, tvSearch.getText().toString());
                    advertiseAdapter = new AdvertiseAdapter();
                    lvAdvertise.setAdapter(advertiseAdapter);
                    advertiseAdapter.setOnLoadMoreListener(() -> {
                        swipeAdvertise.setRefreshing(false);
                        pageNumber++;
                        mPresenter.recruitmentList(areas, pageNumber, tvSearch.getText().toString());
                    }, lvAdvertise);
                } else {
                    pageNumber = 1;
                    mPresenter.applyList(areas, pageNumber, tvSearch.getText().toString());
                    employAdapter = new EmployAdapter();
                    lvAdvertise.setAdapter(employAdapter);
                    employAdapter.setOnLoadMoreListener(() -> {
                        swipeAdvertise.setRefreshing(false);
                        pageNumber++;
                        mPresenter.applyList(areas, pageNumber, tvSearch.getText().toString());
                    }, lvAdvertise);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The search key hides the keyboard and reloads page 1 of the selected tab with the typed
        // text; returning true consumes the action, and any other action returns false so default
        // handling continues.
        tvSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                if (tabAdvertise.getSelectedTabPosition() == 0) {
                    pageNumber = 1;
                    mPresenter.recruitmentList(areas, pageNumber, tvSearch.getText().toString());
                } else {
                    pageNumber = 1;
                    mPresenter.applyList(areas, pageNumber, tvSearch.getText().toString());
                }
                return true;
            }
            return false;
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_advertise;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Only the refresh spinner is stopped here; showLoading does nothing, so the spinner
        // appears only from a user pull.
        swipeAdvertise.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the snackbar is shown.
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

    @OnClick({R.id.iv_back, R.id.btn_publish,R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                Intent intent = new Intent(this, CityActivity.class);
                Bundle bundle = new Bundle();
                // The city picker gets type 4 on the recruitment tab and 5 on the application tab;
                // its answer comes back under request code 1001.
                bundle.putInt("type", tabAdvertise.getSelectedTabPosition() == 0 ? 4 : 5);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_publish:
                // Publishing needs car-owner authorization for the user's position id; a visitor
                // has no permission saved. Without it a toast is shown and nothing opens.
                if (AuthManager.getPermission() == null || !AuthManager.isCar(AuthManager.getPermission().getPosition_id())) {
                    MyToast.show("请先通过车主认证");
                    return;
                }
                if (tabAdvertise.getSelectedTabPosition() == 0) {
                    UIUtils.jumpToPage(PostRecruitActivity.class);
                } else {
                    UIUtils.jumpToPage(PostJobActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1001 changes the area: the city in extra "extra" replaces
        // areas and page 1 of the selected tab is reloaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                areas = data.getStringExtra("extra");
                tvCity.setText(areas);
                if (tabAdvertise.getSelectedTabPosition() == 0) {
                    pageNumber = 1;
                    mPresenter.recruitmentList(areas, pageNumber, tvSearch.getText().toString());
                } else {
                    pageNumber = 1;
                    mPresenter.applyList(areas, pageNumber, tvSearch.getText().toString());
                }
            }
        }
    }

    @Override
    public void onLoadRecruit(List<RecruitMentBean> data) {
        // Page 1 replaces the rows and turns off load-more when they do not fill the screen. A
        // later page with a null or empty list marks the end and returns without loadMoreComplete.
        // For example, pageNumber 3 with zero items calls loadMoreEnd; any other page is appended.
        if (pageNumber == 1) {
            advertiseAdapter.setNewData(data);
            advertiseAdapter.disableLoadMoreIfNotFullPage(lvAdvertise);
        } else {
            if (data == null || data.size() == 0) {
                advertiseAdapter.loadMoreEnd();
                return;
            }
            advertiseAdapter.addData(data);
        }
        //成功获取更多数据
        advertiseAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadDriving(List<DrivingBean> data) {
        // Same paging rule as onLoadRecruit, applied to the application list in employAdapter.
        if (pageNumber == 1) {
            employAdapter.setNewData(data);
            employAdapter.disableLoadMoreIfNotFullPage(lvAdvertise);
        } else {
            if (data == null || data.size() == 0) {
                employAdapter.loadMoreEnd();
                return;
            }
            employAdapter.addData(data);
        }
        //成功获取更多数据
        employAdapter.loadMoreComplete();
    }
}

/*
 * Shows a paged list of finance records from the presenter: pull-to-refresh restarts at page 1 and
 * load-more requests the next page. pageNumber is shared between the two listeners and onSucess,
 * which replaces the list for page 1 and appends otherwise. An empty or null later page ends
 * load-more.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.FinanceAdapter;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.di.component.DaggerParticularsComponent;
import com.drametor.mucktransportapp.mvp.contract.ParticularsContract;
import com.drametor.mucktransportapp.mvp.presenter.ParticularsPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class ParticularsActivity extends BaseActivity<ParticularsPresenter> implements ParticularsContract.View {


    @BindView(R.id.lv_particulars)
    RecyclerView lvParticulars;
    @BindView(R.id.swipe_particulars)
    SwipeRefreshLayout swipeParticulars;
    /**
     * The listeners change this before each request and onSucess reads it, so its value when a
     * response arrives decides between replace and append.
     */
    private int pageNumber = 1;
    FinanceAdapter adapter;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerParticularsComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_particulars; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("交易明细");
        RefreshUtils.initList(lvParticulars);

        adapter = new FinanceAdapter();
        RefreshUtils.noEmpty(adapter, lvParticulars);
        lvParticulars.setAdapter(adapter);
        // Requests the first page as soon as the screen is set up.
        mPresenter.getParticulars(pageNumber);
        swipeParticulars.setOnRefreshListener(() -> {
            // Load-more is ended before the reset to page 1 so a scroll-triggered request does not
            // start during the reload.
            adapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.getParticulars(pageNumber);
        });
        adapter.setOnLoadMoreListener(() -> {
            // Hides the refresh spinner before moving on to the next page.
            swipeParticulars.setRefreshing(false);
            pageNumber++;
            mPresenter.getParticulars(pageNumber);
        }, lvParticulars);



    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers a call that arrives after unbind has already cleared this field.
        if (swipeParticulars != null) {
            swipeParticulars.setRefreshing(false);
        }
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
    public void onSucess(List<FinanceEntity> financeEntityList) {
        // Example: a refresh sets pageNumber to 1, so the response replaces all rows and load-more
        // is disabled if they do not fill the list. After two scrolls pageNumber is 3, and a
        // non-empty list is appended.
        if (pageNumber == 1) {
            adapter.setNewData(financeEntityList);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            // A null or empty later page ends load-more and skips loadMoreComplete, leaving
            // pageNumber at the page that came back empty.
            if (financeEntityList == null || financeEntityList.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.addData(financeEntityList);
        }
        adapter.loadMoreComplete();

    }
}

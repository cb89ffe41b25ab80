/*
 * Shows a paged, pull-to-refresh list of FindGoodsBean records. initData builds the RecyclerView
 * and adapter, asks the presenter for page 1, and wires pull-to-refresh (back to page 1) and
 * load-more (next page) to the same presenter call. onScuess(List) is where this class applies
 * results to the list, using the shared pageNumber to decide between replacing and appending. The
 * other view callbacks are left empty here.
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
import com.drametor.mucktransportapp.adapter.FindGoodsAdapter;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.di.component.DaggerFindRecordComponent;
import com.drametor.mucktransportapp.mvp.contract.FindRecordContract;
import com.drametor.mucktransportapp.mvp.presenter.FindRecordPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class FindRecordActivity extends BaseActivity<FindRecordPresenter> implements FindRecordContract.View {
    @BindView(R.id.lv_find)
    RecyclerView lvFind;
    @BindView(R.id.swife_find)
    SwipeRefreshLayout swifeFind;
    /**
     * Page requested most recently. It starts at 1, is reset to 1 by refresh and incremented by
     * load-more, and is read by onScuess(List) when a response arrives.
     */
    private int pageNumber = 1;
    FindGoodsAdapter findAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_record;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFindRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("找货记录");

        RefreshUtils.initList(lvFind,6, R.color.c_f7f7f7);
        findAdapter = new FindGoodsAdapter();
        RefreshUtils.noEmpty(findAdapter, lvFind);
        lvFind.setAdapter(findAdapter);

        // mPresenter is used here, so the presenter must already be injected by the time initData
        // runs.
        mPresenter.taskList(pageNumber);
        swifeFind.setOnRefreshListener(() -> {
            // Ends the adapter's load-more state before page 1 is fetched again, so a refresh and
            // a load-more are not running together.
            findAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.taskList(pageNumber);
        });
        findAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so only one indicator is active. For example, if
            // pageNumber is 2, this requests page 3.
            swifeFind.setRefreshing(false);
            pageNumber++;
            mPresenter.taskList(pageNumber);
        },lvFind);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void taskList(List<FindGoodsBean> s) {

    }

    @Override
    public void hideLoading() {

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
    public void onScuess() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onScuess(List<FindGoodsBean> s) {
        // Page 1 replaces the whole list. For example, after a refresh, rows from pages 2 and 3
        // are dropped. Later pages are appended. A null or empty later page ends load-more and
        // returns before loadMoreComplete.
        if (pageNumber == 1) {
            findAdapter.setNewData(s);
            swifeFind.setRefreshing(false);
            findAdapter.disableLoadMoreIfNotFullPage();
        }else {
            if (s == null || s.size() == 0) {
                findAdapter.loadMoreEnd();
                return;
            }
            findAdapter.addData(s);
        }
        findAdapter.loadMoreComplete();
    }
}

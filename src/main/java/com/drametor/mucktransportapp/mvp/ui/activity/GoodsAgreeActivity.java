/*
 * Shows a paged list of FindGoodsBean entries for one task, passed in as an AbsorptiveTaskBean,
 * and lets the user agree to or refuse each one. initData reads the task, requests page 1 for its
 * id, and wires pull-to-refresh and load-more to the same paged request. The adapter reports row
 * actions through AgreeLinstener. Each action asks for confirmation, shows a progress dialog and
 * calls mPresenter.isAgree. When the presenter reports success, onSucess(int) reloads page 1 and
 * posts a CloseEvent. hideLoading dismisses the progress dialog and stops the refresh spinner.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.GoodsAgreeAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.di.component.DaggerGoodsAgreeComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.mvp.contract.GoodsAgreeContract;
import com.drametor.mucktransportapp.mvp.presenter.GoodsAgreePresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsAgreeActivity extends BaseActivity<GoodsAgreePresenter> implements GoodsAgreeContract.View , GoodsAgreeAdapter.AgreeLinstener {
    /**
     * Task read from the "extra" intent extra. Its id is sent with every list request, so the
     * launching intent must carry it; a null bean fails at the first getId call.
     */
    AbsorptiveTaskBean bean;
    @BindView(R.id.lv_agreee)
    RecyclerView lvAgreee;
    @BindView(R.id.swipe_agree)
    SwipeRefreshLayout swipeAgree;
    /**
     * Page requested most recently. onSucess(List) reads it to decide between replacing and
     * appending.
     */
    private int pageNumber = 1;
    GoodsAgreeAdapter adapter;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_agree;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsAgreeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择货方");

        RefreshUtils.initList(lvAgreee);

        adapter = new GoodsAgreeAdapter();
        // The activity registers itself as the adapter's listener, so row actions reach agree and
        // refued.
        adapter.setAgreeLinstener(this);
        lvAgreee.setAdapter(adapter);


        bean = getIntent().getParcelableExtra("extra");


        mPresenter.applyGoodsList(bean.getId(), pageNumber);

        swipeAgree.setOnRefreshListener(() -> {
            adapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.applyGoodsList( bean.getId(), pageNumber);
        });

        adapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner and asks for the next page. For example, page 1 becomes
            // page 2.
            swipeAgree.setRefreshing(false);
            pageNumber++;
            mPresenter.applyGoodsList( bean.getId(), pageNumber);
        }, lvAgreee);



    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
        // Clears both indicators, whichever of them started the pending work.
        swipeAgree.setRefreshing(false);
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
    public void showLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onSucess(List<FindGoodsBean> beans) {
        // Page 1 replaces the list and later pages are appended. A null or empty later page ends
        // load-more and returns without calling loadMoreComplete.
        if (pageNumber == 1) {
            adapter.setNewData(beans);
            adapter.disableLoadMoreIfNotFullPage();
        }else {
            if (beans == null || beans.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.addData(beans);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void onSucess(int t) {

        // After a decision the list is reloaded from page 1 with the same task id. A
        // CloseEvent(false) is then posted for any EventBus subscribers.
        pageNumber = 1;
        mPresenter.applyGoodsList(bean.getId(), pageNumber);
        EventBus.getDefault().post(new CloseEvent(false));

    }

    @Override
    public void agree(FindGoodsBean data) {
        // Both actions check connectivity first. When offline, they show a toast instead of the
        // dialog and send nothing.
        if (!NetworkUtils.isConnected()) {
            MyToast.show("请先连接网络！");
            return;
        }
        ConfirmDialog.showDialog(this, "温馨提示", "是否同意", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {

                DialogUtils.showWithStatus(GoodsAgreeActivity.this);
                // agree passes 0 as isAgree's second argument; refued passes 1. Both send the same
                // apply id and the same third argument.
                mPresenter.isAgree(data.getApply_id(), 0, 1);

            }
        });

    }

    @Override
    public void refued(FindGoodsBean data) {
        if (!NetworkUtils.isConnected()) {
            MyToast.show("请先连接网络！");
            return;
        }


        ConfirmDialog.showDialog(this, "温馨提示", "是否拒绝", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {

                DialogUtils.showWithStatus(GoodsAgreeActivity.this);
                mPresenter.isAgree(data.getApply_id(), 1, 1);

            }
        });

    }
}

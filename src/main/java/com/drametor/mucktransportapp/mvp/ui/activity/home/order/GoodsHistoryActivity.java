/*
 * Shows a paged list of published goods orders in a history-mode GoodsOrderAdapter, loading each
 * page through the presenter's publishing call with type 0. The pageNumber field is shared state.
 * Pull-to-refresh, the cancel callback and a CloseEvent reset it to 1, load-more increments it,
 * and onSucess reads it to choose between replacing and appending rows. A FindGoodsBean posted on
 * the event bus opens a confirmation dialog, and confirming it sends that item's id to the
 * presenter's shelves call.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.GoodsOrderAdapter;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.di.component.DaggerGoodsOrderComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.mvp.contract.GoodsOrderContract;
import com.drametor.mucktransportapp.mvp.presenter.GoodsOrderPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsHistoryActivity extends BaseActivity<GoodsOrderPresenter> implements GoodsOrderContract.View {
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * Page last requested; starts at 1 so the first response replaces the list rather than
     * appending to it.
     */
    private int pageNumber = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter, which
        // initData needs before its first publishing call.
        DaggerGoodsOrderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activty_history;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("发布历史");
        RefreshUtils.initList(lvOrder, 1);
        goodsOrderAdapter = new GoodsOrderAdapter();
        goodsOrderAdapter.setHistory(true);
        RefreshUtils.noEmpty(goodsOrderAdapter, lvOrder);
        goodsOrderAdapter.setType(0);
        lvOrder.setAdapter(goodsOrderAdapter);
        // Requests page 1 right away so the list fills without a pull.
        mPresenter.publishing(pageNumber, 0);
        swipeOrder.setOnRefreshListener(() -> {
            // Ends load-more before restarting at page 1, so a pending page-2 scroll cannot append
            // to the list that is about to be replaced.
            goodsOrderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.publishing(pageNumber, 0);
        });
        goodsOrderAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so both loaders are not shown at once; after page 2 has
            // loaded, the next scroll to the bottom asks for page 3.
            swipeOrder.setRefreshing(false);
            pageNumber++;
            mPresenter.publishing(pageNumber, 0);
        }, lvOrder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 是否使用eventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog opened by the cancel confirmation and stops the swipe
        // spinner; swipeOrder is null-checked because the binding may already be cleared.
        DialogUtils.disMissDialog();
        if (swipeOrder != null) {
            swipeOrder.setRefreshing(false);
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
    public void onSucess(List<FindGoodsBean> recordListBeans) {
        // Page 1 replaces the data even when the list is empty or null;
        // disableLoadMoreIfNotFullPage then turns load-more off if the rows do not fill the
        // screen.
        if (pageNumber == 1) {
            goodsOrderAdapter.setNewData(recordListBeans);
            goodsOrderAdapter.disableLoadMoreIfNotFullPage();
        } else if (recordListBeans == null || recordListBeans.size() == 0) {
            goodsOrderAdapter.loadMoreEnd();
            return;
        } else {
            goodsOrderAdapter.addData(recordListBeans);
        }
        goodsOrderAdapter.loadMoreComplete();
    }

    @Override
    public void cancel() {
        // Reloads from page 1 so the list reflects the change.
        pageNumber = 1;
        mPresenter.publishing(pageNumber, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        // Delivered on the main thread; reloads from page 1, replacing the whole list.
        pageNumber = 1;
        mPresenter.publishing(pageNumber, 0);
    }

    /**
     * Has no thread mode, so EventBus delivers it on the posting thread, its default.
     */
    @Subscribe
    public void onEvent(FindGoodsBean event) {
        ConfirmDialog.showDialog(this, "温馨提示", "是否取消申请", "取消", "确定",
                null, sDialog -> {
                    // Shows the progress dialog before the request; hideLoading closes it.
                    DialogUtils.showWithStatus(this);
                    mPresenter.shelves(event.getId());
                });
    }
}

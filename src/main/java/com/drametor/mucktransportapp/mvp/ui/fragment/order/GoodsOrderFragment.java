/*
 * Shows a paged list of goods orders with pull-to-refresh and load-more, requesting pages through
 * the presenter's publishing call and rendering the results in onSucess. The pageNumber field is
 * shared state: refresh, cancel and bus events reset it to 1, load-more increments it, and
 * onSucess reads it to choose between replacing rows and appending them. A posted FindGoodsBean
 * opens a confirmation dialog before the presenter's shelves call.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.GoodsOrderAdapter;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.di.component.DaggerGoodsOrderComponent;
import com.drametor.mucktransportapp.event.AgreeEvent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.event.CountEvent;
import com.drametor.mucktransportapp.mvp.contract.GoodsOrderContract;
import com.drametor.mucktransportapp.mvp.presenter.GoodsOrderPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsOrderFragment extends BaseFragment<GoodsOrderPresenter> implements GoodsOrderContract.View {
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    Unbinder unbinder;
    private GoodsOrderAdapter goodsOrderAdapter;
    /**
     * Page most recently requested. Page 1 replaces the list, and any higher page appends to it.
     */
    private int pageNumber=1;

    public static GoodsOrderFragment newInstance() {
        return new GoodsOrderFragment();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvOrder,1);
        goodsOrderAdapter = new GoodsOrderAdapter();
        RefreshUtils.noEmpty(goodsOrderAdapter, lvOrder);
        goodsOrderAdapter.setType(0);
        lvOrder.setAdapter(goodsOrderAdapter);
        // First load asks for page 1. The second argument is 1 in every publishing call here.
        mPresenter.publishing(pageNumber,1);
        swipeOrder.setOnRefreshListener(() -> {
            // Marks load-more as finished before the list is refetched from page 1.
            goodsOrderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.publishing(pageNumber,1);
            EventBus.getDefault().post(new CountEvent());
        });
        goodsOrderAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner before the next page is requested, so only one progress
            // indicator shows.
            swipeOrder.setRefreshing(false);
            // Each load-more asks for the next page. For example, after the first load it goes
            // from 1 to 2, then to 3.
            pageNumber++;
            mPresenter.publishing(pageNumber,1);
        }, lvOrder);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
        // onDestroyView's unbind sets swipeOrder to null, so a response that arrives after the
        // view is gone must not touch it.
        if (swipeOrder != null) {
            swipeOrder.setRefreshing(false);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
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

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to the view that super.onCreateView returns. The Unbinder kept here is
        // released in onDestroyView.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSucess(List<FindGoodsBean> goodsBean) {
        // Page 1 replaces the rows and turns off load-more if they don't fill a page. A later page
        // with null or zero rows ends paging and returns before loadMoreComplete. A non-empty
        // later page is appended.
        if (pageNumber == 1) {
            goodsOrderAdapter.setNewData(goodsBean);
            goodsOrderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (goodsBean == null || goodsBean.size() == 0) {
                goodsOrderAdapter.loadMoreEnd();
                return;
            }
            goodsOrderAdapter.addData(goodsBean);
        }
        goodsOrderAdapter.loadMoreComplete();
    }

    @Override
    public void cancel() {
        // Same reload as a pull-to-refresh, but without resetting load-more or touching the
        // spinner.
        pageNumber = 1;
        mPresenter.publishing(pageNumber,1);
        EventBus.getDefault().post(new CountEvent());
    }

    /**
     * Delivered on the main thread, so it can reload and post a CountEvent just as cancel does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        pageNumber = 1;
        mPresenter.publishing(pageNumber,1);
        EventBus.getDefault().post(new CountEvent());
    }
    /**
     * No thread mode is given, so this runs on the thread that posted the bean. The last callback
     * passed to the dialog shows a status dialog and sends the bean's id to shelves.
     */
    @Subscribe
    public void onEvent(FindGoodsBean bean) {
        ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否取消申请", "取消", "确定", null, dialog -> {
            DialogUtils.showWithStatus(getActivity());
            mPresenter.shelves(bean.getId());
        });
    }
    @Subscribe
    public void onEvent(AgreeEvent event) {
        pageNumber = 1;
        mPresenter.publishing(pageNumber,1);
    }
}

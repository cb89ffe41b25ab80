/*
 * Shows a paged list of car orders with pull-to-refresh and load-more, backed by a
 * CarOrderPresenter. initData sets up the adapter and asks for page 1. Pull-to-refresh resets
 * pageNumber to 1, load-more increments it, and every request goes through carAgreeList. Results
 * come back through carOrder, which replaces or appends depending on pageNumber, and hideLoading
 * closes the loading dialog and the refresh spinner. Two EventBus subscriptions act on events: a
 * posted CarOrderBean opens a cancel confirmation, and an AgreeEvent reloads page 1.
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
import com.drametor.mucktransportapp.adapter.CarOrderAdapter;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.di.component.DaggerCarOrderComponent;
import com.drametor.mucktransportapp.event.AgreeEvent;
import com.drametor.mucktransportapp.event.CountEvent;
import com.drametor.mucktransportapp.mvp.contract.CarOrderContract;
import com.drametor.mucktransportapp.mvp.presenter.CarOrderPresenter;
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

public class CarOrderFragment extends BaseFragment<CarOrderPresenter> implements CarOrderContract.View {
    /**
     * Page most recently requested, starting at 1. Refresh, load-more and the cancel paths write
     * it, and carOrder reads it to choose between replacing and appending.
     */
    private int pageNumber = 1;
    Unbinder unbinder;
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    private CarOrderAdapter carOrderAdapter;

    public static CarOrderFragment newInstance() {
        return new CarOrderFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCarOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvOrder, 1);
        carOrderAdapter = new CarOrderAdapter();
        RefreshUtils.noEmpty(carOrderAdapter, lvOrder);
        carOrderAdapter.setType(1);
        lvOrder.setAdapter(carOrderAdapter);
        // The first load for page 1 is sent before the listeners are attached, and its result
        // arrives through carOrder.
        mPresenter.carAgreeList(pageNumber);
        swipeOrder.setOnRefreshListener(() -> {
            // Ends load-more on the adapter before resetting to page 1, so the footer is not left
            // loading while the first page is fetched again.
            carOrderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.carAgreeList(pageNumber);
            // Posted on the default bus for other subscribers; this fragment has no CountEvent
            // handler.
            EventBus.getDefault().post(new CountEvent());
        });
        carOrderAdapter.setOnLoadMoreListener(() -> {
            // Stops any pull-to-refresh spinner before loading the next page. For example, with
            // pages 1 and 2 shown, reaching the end sets pageNumber to 3 and requests page 3.
            swipeOrder.setRefreshing(false);
            pageNumber++;
            mPresenter.carAgreeList(pageNumber);
        }, lvOrder);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by the cancel flow and stops refreshing. swipeOrder is null
        // after onDestroyView unbinds, hence the null check.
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
    public void killMyself() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout through initView, and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call lvOrder and swipeOrder are null until the next onCreateView. Code that
        // runs late, like hideLoading, must check them.
        unbinder.unbind();
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this fragment into EventBus delivery for the @Subscribe handlers
        // below.
        return true;
    }

    @Override
    public void carOrder(List<CarOrderBean> carOrderBeans) {
        // Page 1 replaces the whole list and switches off load-more if the list does not fill the
        // view.
        if (pageNumber == 1) {
            carOrderAdapter.setNewData(carOrderBeans);
            carOrderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // On later pages, a null or empty result ends load-more and returns without
            // loadMoreComplete. For example, if page 3 comes back empty, the list stays as it is
            // and pageNumber remains 3.
            if (carOrderBeans == null || carOrderBeans.size() == 0) {
                carOrderAdapter.loadMoreEnd();
                return;
            }
            carOrderAdapter.addData(carOrderBeans);
        }
        carOrderAdapter.loadMoreComplete();
    }

    @Override
    public void cancel() {
        // Presenter callback for a cancel request. It reloads from page 1 and posts CountEvent,
        // the same as a pull-to-refresh.
        pageNumber = 1;
        mPresenter.carAgreeList(pageNumber);
        EventBus.getDefault().post(new CountEvent());
    }

    @Subscribe
    public void onEvent(CarOrderBean event) {
        // A posted CarOrderBean opens a dialog asking whether to cancel the application. The first
        // listener is null, and only the second one sends the request.
        ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否取消申请", "取消", "确定", null, dialog -> {
            DialogUtils.showWithStatus(getActivity());
            // applyCancel takes a String, so the id is converted by concatenation. The loading
            // dialog shown here is closed through DialogUtils.disMissDialog in hideLoading.
            mPresenter.applyCancel(event.getId()+"");
        });
    }

    @Subscribe
    public void onEvent(AgreeEvent event) {
        // Reloads page 1 but, unlike refresh and cancel, does not post CountEvent.
        pageNumber = 1;
        mPresenter.carAgreeList(pageNumber);
    }
}

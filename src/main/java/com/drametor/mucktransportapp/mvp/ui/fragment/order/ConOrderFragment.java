/*
 * Shows a paged list of the user's published tasks with pull-to-refresh and load-more, backed by a
 * ConOrderPresenter. initData sets up the adapter and requests page 1 through conPublishing.
 * Refresh resets pageNumber to 1, load-more increments it, and onSucess replaces or appends rows
 * depending on pageNumber. EventBus subscriptions handle CloseEvent and AgreeEvent by reloading
 * page 1, and handle a posted AbsorptiveTaskBean by opening a confirmation that ends in
 * conShelves. hideLoading closes the dialog and the refresh spinner once a request finishes.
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
import com.drametor.mucktransportapp.adapter.ConOrderAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.di.component.DaggerConOrderComponent;
import com.drametor.mucktransportapp.event.AgreeEvent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.event.CountEvent;
import com.drametor.mucktransportapp.mvp.contract.ConOrderContract;
import com.drametor.mucktransportapp.mvp.presenter.ConOrderPresenter;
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

public class ConOrderFragment extends BaseFragment<ConOrderPresenter> implements ConOrderContract.View {
    /**
     * Page last requested, starting at 1. Refresh, load-more, cancel and the event handlers set
     * it, and onSucess reads it to decide between replacing and appending.
     */
    private int pageNumber = 1;
    Unbinder unbinder;
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    private ConOrderAdapter conOrderAdapter;

    public static ConOrderFragment newInstance() {
        return new ConOrderFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerConOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_con_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvOrder, 1);
        conOrderAdapter = new ConOrderAdapter();
        RefreshUtils.noEmpty(conOrderAdapter, lvOrder);
        // This adapter is given type 2, while CarOrderFragment's adapter uses type 1.
        conOrderAdapter.setType(2);
        lvOrder.setAdapter(conOrderAdapter);
        // Every conPublishing call here passes 1 as the second argument, so only pageNumber varies
        // between requests.
        mPresenter.conPublishing(pageNumber, 1);
        swipeOrder.setOnRefreshListener(() -> {
            // Ends load-more before resetting to page 1, so the footer is not left in a loading
            // state while the first page is refetched.
            conOrderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.conPublishing(pageNumber, 1);
            // Posted for other subscribers on the default bus; this fragment has no CountEvent
            // handler.
            EventBus.getDefault().post(new CountEvent());
        });
        conOrderAdapter.setOnLoadMoreListener(() -> {
            // Stops pull-to-refresh before fetching the next page. For example, after page 2 is
            // shown, reaching the end sets pageNumber to 3 and requests page 3.
            swipeOrder.setRefreshing(false);
            pageNumber++;
            mPresenter.conPublishing(pageNumber, 1);
        }, lvOrder);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog shown by the take-down flow and ends refreshing. swipeOrder is null
        // after onDestroyView unbinds, hence the check.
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
        // Binds after the base class has inflated fragment_con_order through initView, and keeps
        // the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls lvOrder and swipeOrder until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this fragment into EventBus delivery for the three @Subscribe
        // handlers.
        return true;
    }

    @Override
    public void onSucess(List<AbsorptiveTaskBean> results) {
        // Page 1 replaces all rows and turns off load-more if the list does not fill the view.
        if (pageNumber == 1) {
            conOrderAdapter.setNewData(results);
            conOrderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // On later pages, a null or empty result ends load-more and returns without
            // loadMoreComplete, leaving pageNumber at the empty page. For example, an empty page 4
            // keeps pageNumber at 4.
            if (results == null || results.size() == 0) {
                conOrderAdapter.loadMoreEnd();
                return;
            }
            conOrderAdapter.addData(results);
        }
        conOrderAdapter.loadMoreComplete();
    }

    @Override
    public void cancel() {
        // Presenter callback for a take-down request. It reloads page 1 and posts CountEvent, the
        // same as a pull-to-refresh.
        pageNumber = 1;
        mPresenter.conPublishing(pageNumber, 1);
        EventBus.getDefault().post(new CountEvent());
    }

    /**
     * CloseEvent is delivered on the main thread and reloads page 1 the same way as refresh,
     * including the CountEvent post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        pageNumber = 1;
        mPresenter.conPublishing(pageNumber, 1);
        EventBus.getDefault().post(new CountEvent());
    }

    @Subscribe
    public void onEvent(AbsorptiveTaskBean event) {
        // A posted AbsorptiveTaskBean opens a dialog asking whether to cancel the application. The
        // first listener is null, and only the second one sends the request.
        ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否取消申请", "取消", "确定", null, dialog -> {
            DialogUtils.showWithStatus(getActivity());
            // conShelves receives the id as it is, while CarOrderFragment converts its id to a
            // String.
            mPresenter.conShelves(event.getId());
        });
    }

    @Subscribe
    public void onEvent(AgreeEvent event) {
        // Reloads page 1 without posting CountEvent, unlike refresh, cancel and CloseEvent.
        pageNumber = 1;
        mPresenter.conPublishing(pageNumber, 1);
    }
}

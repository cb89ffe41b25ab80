/*
 * Shows a paged history of published tasks from the presenter's conPublishing query, which is
 * called with 0 as its second argument throughout, and lets the user cancel a task. pageNumber is
 * shared by pull-to-refresh, load-more and onSucess, which replaces the list on page 1 and appends
 * later pages. An AbsorptiveTaskBean posted on the event bus opens a confirm dialog that calls
 * conShelves with the task's id. The cancel callback and any CloseEvent reload from page 1.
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
import com.drametor.mucktransportapp.adapter.ConOrderAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.di.component.DaggerConOrderComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.mvp.contract.ConOrderContract;
import com.drametor.mucktransportapp.mvp.presenter.ConOrderPresenter;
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

public class ConHistoryActivity extends BaseActivity<ConOrderPresenter> implements ConOrderContract.View {

    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    private ConOrderAdapter conOrderAdapter;
    /**
     * Holds the last page requested, starting at 1, and is read by onSucess to choose between
     * replace and append.
     */
    private int pageNumber = 1;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConOrderComponent
                .builder()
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
        RefreshUtils.initList(lvOrder, 0);
        conOrderAdapter = new ConOrderAdapter();
        RefreshUtils.noEmpty(conOrderAdapter, lvOrder);
        conOrderAdapter.setType(2);
        conOrderAdapter.setHistory(true);
        lvOrder.setAdapter(conOrderAdapter);
        mPresenter.conPublishing(pageNumber, 0);

        // Pull-to-refresh ends load-more with the footer hidden, then requests page 1, which
        // onSucess treats as a full replace.
        swipeOrder.setOnRefreshListener(() -> {
            conOrderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.conPublishing(pageNumber, 0);
        });

        // Load-more stops the refresh spinner and requests the following page. For example, after
        // page 2, pageNumber becomes 3.
        conOrderAdapter.setOnLoadMoreListener(() -> {
            swipeOrder.setRefreshing(false);
            pageNumber++;
            mPresenter.conPublishing(pageNumber, 0);
        }, lvOrder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
        // The null check lets hideLoading run without a bound swipe view.
        if (swipeOrder != null)
            swipeOrder.setRefreshing(false);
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
    public void onSucess(List<AbsorptiveTaskBean> data) {
        // Page 1 replaces the list and disables load-more if it does not fill the screen. A null
        // or empty later page ends load-more and returns early; non-empty pages are appended.
        if (pageNumber == 1) {
            conOrderAdapter.setNewData(data);
            conOrderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (data == null || data.size() == 0) {
                conOrderAdapter.loadMoreEnd();
                return;
            }
            conOrderAdapter.addData(data);
        }
        conOrderAdapter.loadMoreComplete();
    }

    @Override
    public void cancel() {
        // Contract callback that resets to page 1 and reloads the history.
        pageNumber = 1;
        mPresenter.conPublishing(pageNumber, 0);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        pageNumber = 1;
        mPresenter.conPublishing(pageNumber, 0);
    }

    @Subscribe
    public void onEvent(AbsorptiveTaskBean bean) {
        ConfirmDialog.showDialog(ConHistoryActivity.this, "温馨提示", "是否取消申请", "取消", "确定", null, dialog -> {
            DialogUtils.showWithStatus(this);
            mPresenter.conShelves(bean.getId());
        });
    }
}

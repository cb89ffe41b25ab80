/*
 * Shows the signed-in user's own employment applications as a paged list with pull-to-refresh and
 * load-more. initData sets up the list and adapter and requests page 1 through the presenter. The
 * presenter's answer comes back in onLoadDriving, which uses the shared pageNumber to choose
 * between replacing the list and appending to it. Refresh, load-more and a ToEmployEvent all
 * change pageNumber before asking for data. Because of this, a response is read against whatever
 * page was requested last.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.manage;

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

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.EmployAdapter;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.di.component.DaggerEmployComponent;
import com.drametor.mucktransportapp.event.ToEmployEvent;
import com.drametor.mucktransportapp.mvp.contract.EmployContract;
import com.drametor.mucktransportapp.mvp.presenter.EmployPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * ================================================
 * 创建EmployFragment。  招工管理
 * <p>
 * ================================================
 */
public class EmployFragment extends BaseFragment<EmployPresenter> implements EmployContract.View {

    /**
     * Filled in by the view binding before initData runs, and cleared on unbind; hideLoading
     * checks swipeEmploy for null for that reason.
     */
    @BindView(R.id.lv_employ) RecyclerView lvEmploy;
    @BindView(R.id.swipe_employ) SwipeRefreshLayout swipeEmploy;
    /**
     * Created in initData, so onLoadDriving and the listeners depend on initData having run first.
     */
    EmployAdapter employAdapter;

    public static EmployFragment newInstance() {
        EmployFragment fragment = new EmployFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The component receives this fragment as the view and injects mPresenter, which initData
        // uses directly, so this must run before initData.
        DaggerEmployComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_employ, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvEmploy);
        employAdapter = new EmployAdapter();
        // Configures how the list looks with no data, using the helper, before the adapter is
        // attached to the list.
        RefreshUtils.noEmpty(employAdapter, lvEmploy);
        // Puts the adapter into its "mine" mode; the same adapter class is set up here only for
        // the user's own entries.
        employAdapter.setMe(true);
        lvEmploy.setAdapter(employAdapter);
        mPresenter.myApplyList(pageNumber);
        swipeEmploy.setOnRefreshListener(() -> {
            // Ends any load-more in progress with the footer hidden, so a page-2 reply that
            // arrives after the reset is not shown as more data.
            employAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.myApplyList(pageNumber);
        });

        employAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so refresh and load-more are never both shown at once.
            swipeEmploy.setRefreshing(false);
            // For example, after page 1 the first load-more asks for page 2, and the next asks for
            // page 3.
            pageNumber++;
            mPresenter.myApplyList(pageNumber);
        }, lvEmploy);
    }

    /**
     * Page counter starting at 1; it is 1 after a refresh or event and goes up by one on each
     * load-more.
     */
    private int pageNumber = 1;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // A request may finish after the views were unbound, so the spinner is stopped only while
        // the view is still bound.
        if (swipeEmploy != null)  swipeEmploy.setRefreshing(false);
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
    public void onLoadDriving(List<DrivingBean> list) {
        // Page 1 replaces the whole list. If the page does not fill the screen, load-more is
        // turned off so it cannot fire again right away.
        if (pageNumber == 1) {
            employAdapter.setNewData(list);
            employAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // An empty or null later page means no more data: the load-more footer shows the end
            // state and the method returns without marking the load complete.
            if (list == null || list.size() == 0) {
                employAdapter.loadMoreEnd();
                return;
            }
            employAdapter.addData(list);
        }
        employAdapter.loadMoreComplete();
    }

    @Subscribe
    public void onEvent(ToEmployEvent event) {
        // Reloads from the first page so the list shows the latest applications after the event.
        pageNumber = 1;
        mPresenter.myApplyList(pageNumber);
    }

    @Override
    public void setData(@Nullable Object data) {}
}

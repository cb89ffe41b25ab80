/*
 * Shows the signed-in user's own recruitment posts as a paged list with pull-to-refresh and
 * load-more. initData sets up the adapter and requests page 1. The presenter's answer arrives in
 * onLoadRecruit, which reads the shared pageNumber to decide whether to replace the list or append
 * to it. Refresh, load-more and a RecruitDeleteEvent each change pageNumber and request data
 * again. The fragment opts into the event bus so that the delete event can reach it.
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
import com.drametor.mucktransportapp.adapter.AdvertiseAdapter;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.di.component.DaggerRecruitComponent;
import com.drametor.mucktransportapp.event.RecruitDeleteEvent;
import com.drametor.mucktransportapp.mvp.contract.RecruitContract;
import com.drametor.mucktransportapp.mvp.presenter.RecruitPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * ================================================
 * 创建RecruitFragment。 招聘管理
 * <p>
 * ================================================
 */
public class RecruitFragment extends BaseFragment<RecruitPresenter> implements RecruitContract.View {

    /**
     * Bound from fragment_recruit before initData runs and set back to null on unbind, which is
     * why hideLoading checks swipeRecruit.
     */
    @BindView(R.id.lv_recruit) RecyclerView lvRecruit;
    @BindView(R.id.swipe_recruit) SwipeRefreshLayout swipeRecruit;
    /**
     * Created in initData; onLoadRecruit and both listeners assume initData has already run.
     */
    AdvertiseAdapter advertiseAdapter;

    public static RecruitFragment newInstance() {
        RecruitFragment fragment = new RecruitFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this fragment as its view; initData calls the presenter right
        // away, so injection has to happen first.
        DaggerRecruitComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        // Opts this fragment into the event bus so onEvent receives RecruitDeleteEvent.
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recruit, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvRecruit);
        advertiseAdapter = new AdvertiseAdapter();
        // Sets how the list looks with no data before the adapter is attached to the list.
        RefreshUtils.noEmpty(advertiseAdapter, lvRecruit);
        // Puts the adapter into its "mine" mode, because this list holds only the user's own
        // posts.
        advertiseAdapter.setMe(true);
        lvRecruit.setAdapter(advertiseAdapter);
        mPresenter.myRecruitmentList(pageNumber);
        swipeRecruit.setOnRefreshListener(() -> {
            // Ends any pending load-more with the footer hidden before going back to page 1, so an
            // older append does not look like it is still loading.
            advertiseAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.myRecruitmentList(pageNumber);
        });

        advertiseAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so only one loading indicator shows.
            swipeRecruit.setRefreshing(false);
            // Each load-more asks for the next page. For example, when pageNumber is 2 this sends
            // a request for page 3.
            pageNumber++;
            mPresenter.myRecruitmentList(pageNumber);
        }, lvRecruit);
    }

    /**
     * Current page, starting at 1. It is reset to 1 by a refresh or a delete event and increased
     * by one on each load-more.
     */
    private int pageNumber = 1;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The request may finish after unbind has cleared the view, so the spinner is touched only
        // while it still exists.
        if (swipeRecruit != null)   swipeRecruit.setRefreshing(false);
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
    public void onLoadRecruit(List<RecruitMentBean> list) {
        // On page 1 the list is replaced. Load-more is switched off if the results do not fill the
        // screen, which stops it from triggering at once.
        if (pageNumber == 1) {
            advertiseAdapter.setNewData(list);
            advertiseAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // A null or empty later page marks the end of the data. The method returns early, so
            // loadMoreComplete is not called for that page.
            if (list == null || list.size() == 0) {
                advertiseAdapter.loadMoreEnd();
                return;
            }
            advertiseAdapter.addData(list);
        }
        advertiseAdapter.loadMoreComplete();
    }

    @Subscribe
    public void onEvent(RecruitDeleteEvent event) {
        // After a post is deleted, the list reloads from page 1 so that it no longer shows the
        // removed entry.
        pageNumber = 1;
        mPresenter.myRecruitmentList(pageNumber);
    }

    @Override
    public void onSucess() {
    }

    @Override
    public void setData(@Nullable Object data) {}

}

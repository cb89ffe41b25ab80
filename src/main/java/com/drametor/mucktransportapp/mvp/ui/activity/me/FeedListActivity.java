/*
 * Shows the user's past feedback in a paged list with pull-to-refresh and scroll-to-load-more.
 * Both gestures set pageNumber and ask the presenter for that page. The presenter answers through
 * onSucess, which reads pageNumber to decide between replacing and appending, and hideLoading
 * stops the refresh spinner.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.FeedAdapter;
import com.drametor.mucktransportapp.bean.FeedBean;
import com.drametor.mucktransportapp.di.component.DaggerFeedListComponent;
import com.drametor.mucktransportapp.mvp.contract.FeedListContract;
import com.drametor.mucktransportapp.mvp.presenter.FeedListPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class FeedListActivity extends BaseActivity<FeedListPresenter> implements FeedListContract.View {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lv_feed)
    RecyclerView lvFeed;
    @BindView(R.id.swipe_feed)
    SwipeRefreshLayout swipeFeed;

    FeedAdapter feedAdapter;

    /**
     * Page last requested, starting at 1; refresh, load-more and onSucess all share it, and 1
     * means rebuild while anything higher means append.
     */
    private int pageNumber = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_feed_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("历史记录");

        RefreshUtils.initList(lvFeed);
        feedAdapter = new FeedAdapter();
        lvFeed.setAdapter(feedAdapter);
        // The adapter is created and attached before the first request, so onSucess always has an
        // adapter to fill.
        mPresenter.getFeedList(pageNumber);

        swipeFeed.setOnRefreshListener(() -> {
            // Ends load-more and hides its footer before page 1 is requested again, so the two
            // gestures don't request pages together.
            feedAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.getFeedList(pageNumber);
        });

        feedAdapter.setOnLoadMoreListener(() -> {
            // Stops any refresh spinner before asking for the next page; from page 2, reaching the
            // end of the list requests page 3.
            swipeFeed.setRefreshing(false);
            pageNumber++;
            mPresenter.getFeedList(pageNumber);
        },lvFeed);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // showLoading draws nothing, so the only spinner to stop is the one the user started by
        // pulling.
        swipeFeed.setRefreshing(false);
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
    public void onSucess(List<FeedBean> bean) {
        // Page 1 replaces the list, and load-more is turned off when those items don't fill the
        // screen.
        if(pageNumber == 1){
            feedAdapter.setNewData(bean);
            feedAdapter.disableLoadMoreIfNotFullPage();
        }else{
            // A null or empty later page means there is no more data. For example, if page 2 is
            // empty, load-more is ended and the method returns before loadMoreComplete, leaving
            // pageNumber at 2.
            if(bean == null || bean.size() == 0){
                feedAdapter.loadMoreEnd();
                return;
            }
            feedAdapter.addData(bean);
        }
        // Clears the loading state after a page that brought data, so the next scroll can request
        // the page after it.
        feedAdapter.loadMoreComplete();
    }
}

/*
 * Shows the user's messages with pull-to-refresh and load-more paging. initData asks the injected
 * MessagePresenter for page 1, and the presenter hands each page back through message(). message()
 * uses pageNumber to decide whether to replace or append the adapter data. Refresh resets
 * pageNumber to 1 and load-more increments it, so both share one page counter.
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
import com.drametor.mucktransportapp.adapter.MessageAdapter;
import com.drametor.mucktransportapp.bean.MessageBean;
import com.drametor.mucktransportapp.di.component.DaggerMessageComponent;
import com.drametor.mucktransportapp.mvp.contract.MessageContract;
import com.drametor.mucktransportapp.mvp.presenter.MessagePresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.lv_msg)
    RecyclerView lvMsg;
    @BindView(R.id.swipe_msg)
    SwipeRefreshLayout swipeMsg;

    MessageAdapter messageAdapter;
    private int pageNumber = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects
        // mPresenter, which initData depends on.
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("消息中心");
        RefreshUtils.initList(lvMsg);
        messageAdapter = new MessageAdapter();
        RefreshUtils.noEmpty(messageAdapter,lvMsg);
        lvMsg.setAdapter(messageAdapter);

        mPresenter.message(pageNumber);
        swipeMsg.setOnRefreshListener(() -> {

            // Ends any load-more state before reloading from page 1.
            messageAdapter.loadMoreEnd(true);
            pageNumber=1;
            mPresenter.message(pageNumber);
        });

        messageAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so refresh and load-more are not shown at once.
            swipeMsg.setRefreshing(false);
            pageNumber++;
            mPresenter.message(pageNumber);
        }, lvMsg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        swipeMsg.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message.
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
    public void message(List<MessageBean> list) {

        // Page 1 replaces the data. If it does not fill the screen, load-more is turned off so the
        // footer does not request page 2 right away.
        if (pageNumber == 1){
            //第一页加载
            messageAdapter.setNewData(list);
            //不满一页时禁用加载更多
            messageAdapter.disableLoadMoreIfNotFullPage();

        }else {
            // An empty later page marks the end of the data and returns before loadMoreComplete;
            // pageNumber stays at that empty page's number.
            if (list==null || list.size()==0){
                messageAdapter.loadMoreEnd();
                return;
            }
            messageAdapter.addData(list);
        }
        messageAdapter.loadMoreComplete();
    }
}

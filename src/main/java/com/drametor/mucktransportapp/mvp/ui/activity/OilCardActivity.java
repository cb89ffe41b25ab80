/*
 * Lists the user's oil cards page by page in a RecyclerView: pull-to-refresh restarts at page 1
 * and scrolling to the end asks the presenter for the next page. pageNumber is shared state,
 * because every request sends it and onSucess reads it to decide whether the returned list
 * replaces or extends the adapter's data. Adding or recharging a card opens another activity with
 * request code 1001, and an OK result reloads page 1. onEvent handles recharge and delete requests
 * that arrive as OilEvent posts.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.OilCardAdapter;
import com.drametor.mucktransportapp.bean.OilBean;
import com.drametor.mucktransportapp.di.component.DaggerOilCardComponent;
import com.drametor.mucktransportapp.event.OilEvent;
import com.drametor.mucktransportapp.mvp.contract.OilCardContract;
import com.drametor.mucktransportapp.mvp.presenter.OilCardPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.me.ApplyOilCardActivity;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OilCardActivity extends BaseActivity<OilCardPresenter> implements OilCardContract.View {
    @BindView(R.id.lv_oil_card)
    RecyclerView lvOilCard;
    @BindView(R.id.sw_oil_card)
    SwipeRefreshLayout swOilCard;

    /**
     * Page to request next. It starts at 1 and is reset to 1 by refresh, by an OK activity result
     * and by update.
     */
    private int pageNumber = 1;
    OilCardAdapter adapter;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOilCardComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_oil_card; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("加油卡");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加油卡");
        RefreshUtils.initList(lvOilCard);

        adapter = new OilCardAdapter();
        RefreshUtils.noEmpty(adapter, lvOilCard);
        lvOilCard.setAdapter(adapter);
        // Loads the first page as soon as the screen is set up.
        mPresenter.oilCardList(pageNumber);

        swOilCard.setOnRefreshListener(() -> {
            // Ending load-more first keeps a scroll-triggered page request from starting while
            // page 1 reloads.
            adapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.oilCardList(pageNumber);
        });
        adapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so both indicators are not shown at once, then moves to
            // the following page.
            swOilCard.setRefreshing(false);
            pageNumber++;
            mPresenter.oilCardList(pageNumber);
        }, lvOilCard);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Clears the pull-to-refresh spinner after any request finishes.
        swOilCard.setRefreshing(false);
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
    public boolean useEventBus() {
        // Returning true opts into the framework's event-bus registration, which onEvent relies on
        // to receive OilEvent posts.
        return true;
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Intent intent = new Intent(this, ApplyOilCardActivity.class);
        // The recharge screen opened from onEvent uses the same request code 1001, so
        // onActivityResult reloads page 1 after either screen returns RESULT_OK.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            mPresenter.oilCardList(pageNumber);
        }
    }

    @Override
    public void onSucess(List<OilBean> list) {
        // Page 1 replaces all data, and disableLoadMoreIfNotFullPage turns load-more off when the
        // first page does not fill the list.
        if (pageNumber == 1) {
            adapter.setNewData(list);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            // A null or empty later page means no more data. For example, if page 3 comes back
            // empty, loading ends and the method returns before loadMoreComplete, leaving
            // pageNumber at 3.
            if (list == null || list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            // A non-empty later page is appended after the current items.
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void update() {
        // Reloads from page 1; unlike pull-to-refresh, it does not end load-more first.
        pageNumber = 1;
        mPresenter.oilCardList(pageNumber);
    }

    @Subscribe
    public void onEvent(OilEvent event) {
        // Type 0 opens the recharge screen with the event's card under "extra". Any other type
        // asks for confirmation and then deletes the card by id.
        if (event.getType() == 0) {
            Intent intents = new Intent(this, RechargeOilActivity.class);
            Bundle bundles = new Bundle();
            bundles.putParcelable("extra", event.getBean());
            intents.putExtras(bundles);
            startActivityForResult(intents, 1001);
        } else {
            ConfirmDialog.showDialog(this, "温馨提示", "您确定删除该有卡吗", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    // Only the dialog's right-hand button has a listener here, so deletion runs
                    // only after that button is pressed.
                    mPresenter.deleteOilCard(event.getBean().getId());
                }
            });
        }
    }
}

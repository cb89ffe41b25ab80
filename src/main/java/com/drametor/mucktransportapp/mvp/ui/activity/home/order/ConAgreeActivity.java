/*
 * Shows a paged list of cars waiting for agreement on one task, read from the "extra" intent
 * parcel, and lets the user agree to or refuse each one. The presenter's applyCarList answers
 * through agreeList. pageNumber is shared by pull-to-refresh, load-more and that callback, and it
 * decides whether results replace the list or are appended to it. Agreeing on a "processingFee"
 * task, or refusing any car, confirms in a dialog and calls isAgree, whose onSucess posts a
 * CloseEvent and finishes. Other agrees open SureOrdersActivity. Any CloseEvent received here
 * reloads page 1.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.ConAgreeAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.di.component.DaggerConAgreeComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.mvp.contract.ConAgreeContract;
import com.drametor.mucktransportapp.mvp.presenter.ConAgreePresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConAgreeActivity extends BaseActivity<ConAgreePresenter> implements ConAgreeContract.View, ConAgreeAdapter.AgreeLinstener {

    @BindView(R.id.lv_agreee)
    RecyclerView lvAgreee;
    @BindView(R.id.swipe_agree)
    SwipeRefreshLayout swipeAgree;
    ConAgreeAdapter agreeAdapter;
    /**
     * Holds the page last requested, starting at 1. agreeList reads it to choose between replacing
     * and appending.
     */
    private int pageNumber = 1;
    AbsorptiveTaskBean bean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConAgreeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_con_agree;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bean = getIntent().getParcelableExtra("extra");
        // Requires the "extra" parcel and its consumptive site to be present. The site name is
        // copied onto the task itself before the task is passed on to later screens.
        bean.setSite_name(bean.getConsumptiveSite().getSite_name());
        setTitle("待同意列表");
        RefreshUtils.initList(lvAgreee);
        agreeAdapter = new ConAgreeAdapter();
        RefreshUtils.noEmpty(agreeAdapter, lvAgreee);
        agreeAdapter.setAgreeLinstener(this);
        lvAgreee.setAdapter(agreeAdapter);

        mPresenter.applyCarList(pageNumber, bean.getId());

        // Pull-to-refresh puts load-more into its ended state with the footer hidden, then
        // requests page 1, which agreeList treats as a full replace.
        swipeAgree.setOnRefreshListener(() -> {
            agreeAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.applyCarList(pageNumber, bean.getId());
        });

        // Load-more stops any refresh spinner and requests the next page. For example, after pages
        // 1 and 2 have loaded, pageNumber becomes 3.
        agreeAdapter.setOnLoadMoreListener(() -> {
            swipeAgree.setRefreshing(false);
            pageNumber++;
            mPresenter.applyCarList(pageNumber, bean.getId());
        }, lvAgreee);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
        // Stops the pull-to-refresh spinner as well as the progress dialog.
        swipeAgree.setRefreshing(false);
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
    public void agreeList(List<CarBean> beans) {
        // Page 1 replaces the list and turns load-more off when the first page does not fill the
        // screen. Later pages are appended. A null or empty later page marks the list as ended and
        // returns before loadMoreComplete. For example, if page 3 returns 0 cars, only loadMoreEnd
        // runs.
        if (pageNumber == 1) {
            agreeAdapter.setNewData(beans);
            agreeAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (null == beans || beans.size() == 0) {
                agreeAdapter.loadMoreEnd();
                return;
            }
            agreeAdapter.addData(beans);
        }
        agreeAdapter.loadMoreComplete();
    }


    @Override
    public void onSucess(int isagree) {
        EventBus.getDefault().post(new CloseEvent(false));
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void agree(CarBean bean) {
        // Taps made while offline only show a toast, and nothing is sent.
        if (!NetworkUtils.isConnected()) {
            MyToast.show("请先连接网络！");
            return;
        }
        // Only a "processingFee" task is agreed to in place. Every other money type goes on to the
        // order confirmation screen.
        if (this.bean.getMoney_type().equals("processingFee")) {
            ConfirmDialog.showDialog(ConAgreeActivity.this, "温馨提示", "是否同意?", "取消", "确定", null, dialog -> {
                DialogUtils.showWithStatus(this);
                // The second argument is 0 here for agree and 1 in refued for refuse. The third
                // argument is 0 in both.
                mPresenter.isAgree(bean.getApplyId(), 0, 0);
            });
        } else {
            GoodsListBean goodsBean = null;
            // The loop has no break, so if two goods entries share the car's goods id, the last
            // one wins. When nothing matches, the tap does nothing.
            for (GoodsListBean goodsListBean : this.bean.getGoods_list().getGoodsList()) {
                if (goodsListBean.getGoodsId().equals(bean.getGoods_id())) {
                    goodsBean = goodsListBean;
                }
            }
            if (goodsBean == null) {
                return;
            }
            List<CarBean> list = new ArrayList<>();
            list.add(bean);
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra", this.bean);
            bundle.putParcelable("contact", goodsBean);
            // The single car is wrapped in a list. The isAgree and isCon flags travel with it to
            // SureOrdersActivity.
            bundle.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) list);
            bundle.putBoolean("isAgree", true);
            bundle.putBoolean("isCon",true);
            UIUtils.jumpToPage(SureOrdersActivity.class, bundle);
        }
    }

    @Override
    public void refued(CarBean bean) {
        if (!NetworkUtils.isConnected()) {
            MyToast.show("请先连接网络！");
            return;
        }
        ConfirmDialog.showDialog(ConAgreeActivity.this, "温馨提示", "是否拒绝?", "取消", "确定", null, dialog -> {
            DialogUtils.showWithStatus(this);
            mPresenter.isAgree(bean.getApplyId(), 1, 0);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        pageNumber = 1;
        mPresenter.applyCarList(pageNumber, bean.getId());
    }
}

/*
 * Shows the applications waiting for approval on one task as a paged list with pull-to-refresh,
 * and lets the user reject or approve the checked entries. initData reads the task from the
 * intent, sets up the adapter and asks the presenter for page 1. Swipe refresh resets pageNumber
 * to 1 and load-more raises it, and agreeList reads that shared counter to decide whether to
 * replace or append the rows. Rejecting, or approving a "payment" task, goes through a confirm
 * dialog to the presenter, and onSucess then posts a CloseEvent and finishes. Approving a
 * "freight" or "processingFee" task opens SureOrderActivity instead.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.AgreeAdapter;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsListBean;
import com.drametor.mucktransportapp.di.component.DaggerAgreeComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.mvp.contract.AgreeContract;
import com.drametor.mucktransportapp.mvp.presenter.AgreePresenter;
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

/**
 * ================================================
 * 待同意列表
 * ================================================
 */
public class AgreeActivity extends BaseActivity<AgreePresenter> implements AgreeContract.View {

    @BindView(R.id.lv_agreee)
    RecyclerView lvAgreee;
    @BindView(R.id.swipe_agree)
    SwipeRefreshLayout swipeAgree;
    @BindView(R.id.tv_refaued_employ)
    TextView tvRefauedEmploy;
    @BindView(R.id.tv_agree_employ)
    TextView tvAgreeEmploy;
    /**
     * Page being requested: 1 means the result replaces the list, and higher values append to it.
     * The refresh, load-more and event handlers all change it, and agreeList reads it back.
     */
    private int pageNumber=1;

    /**
     * Id of the task whose applications are listed, read from findGoodsBean in initData.
     */
    private int taskId;
    AgreeAdapter agreeAdapter;

    /**
     * Checked entries from the last button click, handed to SureOrderActivity when approval needs
     * a confirmation page.
     */
    List<CarBean> list;

    /**
     * Task passed in under the "extra" key; initData dereferences it at once, so it must be
     * present.
     */
    FindGoodsBean findGoodsBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view, so the injected mPresenter can
        // report back through AgreeContract.View.
        DaggerAgreeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agree;
    }

    @Override
    public boolean useEventBus() {
        // Registers with EventBus so that onEvent receives CloseEvent posts.
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findGoodsBean=getIntent().getParcelableExtra("extra");
        taskId = findGoodsBean.getId();
        setTitle("待同意列表");
        RefreshUtils.initList(lvAgreee);
        agreeAdapter=new AgreeAdapter();
        RefreshUtils.noEmpty(agreeAdapter, lvAgreee);
        agreeAdapter.setFindGoodsBean(findGoodsBean);
        lvAgreee.setAdapter(agreeAdapter);
        mPresenter.agreeList(pageNumber,taskId);
        swipeAgree.setOnRefreshListener(() -> {
            // Ends load-more with the footer hidden before reloading, and resets to page 1 so
            // agreeList replaces the rows rather than appending them.
            agreeAdapter.loadMoreEnd(true);
            pageNumber=1;
            mPresenter.agreeList(pageNumber,taskId);
        });

        agreeAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so only one loading indicator shows. For example, going
            // from page 2 requests page 3, and agreeList appends it.
            swipeAgree.setRefreshing(false);
            pageNumber++;
            mPresenter.agreeList(pageNumber,taskId);
        },lvAgreee);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes both the progress dialog shown before isAgree and the swipe spinner, since either
        // one may be showing.
        DialogUtils.disMissDialog();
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
    public void agreeList(List<CarBean> data) {
        // On page 1 the result replaces the list, even when it is null or empty. Load-more is then
        // turned off if the rows don't fill the screen. On later pages an empty result ends
        // load-more, and any other result is appended.
        if (pageNumber==1){
            agreeAdapter.setNewData(data);
            agreeAdapter.disableLoadMoreIfNotFullPage();
        }else {
            if (data==null||data.size()==0){
                agreeAdapter.loadMoreEnd();
                return;
            }
            agreeAdapter.addData(data);
        }
        // Reached only after rows were set or appended, so the adapter may ask for the next page
        // again.
        agreeAdapter.loadMoreComplete();
    }

    @Override
    public void onSucess(int what) {
        // Tells CloseEvent subscribers to refresh, then closes this screen.
        EventBus.getDefault().post(new CloseEvent(true));
        finish();
    }

    @OnClick({R.id.tv_refaued_employ, R.id.tv_agree_employ})
    public void onViewClicked(View view) {
        // Rebuilds the selection from the checked adapter rows on every click, collecting each
        // applyId as a string for the presenter.
        list=new ArrayList<>();
        List<String> typeList=new ArrayList<>();
        for (CarBean bean: agreeAdapter.getData()) {
            if (bean.isCheck()){
                // For a checked entry that has a consumptive task, narrows its goods list to the
                // item whose goodsId equals goods_id as text (12 becomes "12"). If several items
                // match, the last one is kept. This changes the adapter's own bean.
                if (bean.getConsumptive_task()!=null){
                    for (GoodsListBean listBean:bean.getConsumptive_task().getGoods_list().getGoodsList()) {
                        if (listBean.getGoodsId().equals(findGoodsBean.getGoods_id()+"")){
                            List<GoodsListBean> list=new ArrayList<>();
                            list.add(listBean);
                            bean.getConsumptive_task().getGoods_list().setGoodsList(list);
                        }
                    }
                }
                list.add(bean);
                typeList.add(bean.getApplyId()+"");
            }
        }

        // Neither action goes ahead with nothing checked.
        if (typeList.size()==0){
            MyToast.show("请选择司机");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_refaued_employ:
                if (!NetworkUtils.isConnected()) {
                    MyToast.show("请先连接网络");
                    return;
                }
                // The presenter is called only after the user confirms, passing flag 1 for reject.
                ConfirmDialog.showDialog(AgreeActivity.this, "温馨提示", "是否拒绝", "取消", "确定",null,(o) -> {
                    DialogUtils.showWithStatus(this);
                    mPresenter.isAgree(UIUtils.getStringSplitValue(typeList),1);
                });
                break;
            case R.id.tv_agree_employ:
                if (!NetworkUtils.isConnected()) {
                    MyToast.show("请先连接网络");
                    return;
                }
                // "payment" tasks are approved directly with flag 0. "freight" and "processingFee"
                // open SureOrderActivity with the task, the checked entries and isAgree=true. Any
                // other money_type does nothing.
                if (findGoodsBean.getMoney_type().equals("payment")){
                    ConfirmDialog.showDialog(AgreeActivity.this, "温馨提示", "是否同意", "取消", "确定",null,(o) -> {
                        DialogUtils.showWithStatus(this);
                        mPresenter.isAgree(UIUtils.getStringSplitValue(typeList),0);
                    });
                }else if (findGoodsBean.getMoney_type().equals("freight")||findGoodsBean.getMoney_type().equals("processingFee")){
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("extra",findGoodsBean);
                    bundle.putParcelableArrayList("type", (ArrayList<? extends Parcelable>) list);
                    bundle.putBoolean("isAgree",true);
                    UIUtils.jumpToPage(SureOrderActivity.class,bundle);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(CloseEvent event){
        pageNumber=1;
        mPresenter.agreeList(pageNumber,taskId);
    }
}

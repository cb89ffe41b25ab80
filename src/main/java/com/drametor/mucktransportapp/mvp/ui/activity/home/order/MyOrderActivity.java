/*
 * Shows the user's orders on a six-tab screen with two pull-to-refresh lists. Position 1 shows the
 * goods list, filled by publishing(). Every other position shows the order list, filled by
 * getOrder with a status code chosen per tab. Tab switches, pulls, cancel callbacks and accepted
 * OrderInfoActivity results reset pageNumber to 1 and request again, while load-more raises it;
 * results come back through onSucess or onSucessOrder, which replace rows on page 1 and append on
 * later pages. onState stores the chosen order so that a cancellation can go through proportion()
 * and then getProprotion, and event bus messages trigger a refresh or a shelves request.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.amap.api.navi.AmapNaviParams;
import com.blankj.utilcode.util.PhoneUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.GoodsOrderAdapter;
import com.drametor.mucktransportapp.adapter.OrderAdapter;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.bean.RatioBean;
import com.drametor.mucktransportapp.di.component.DaggerMyOrderComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.mvp.contract.MyOrderContract;
import com.drametor.mucktransportapp.mvp.presenter.MyOrderPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View, OrderAdapter.OrderCallBack {

    /**
     * Tab labels; every listener below branches on the index into this array, so reordering it
     * changes which request each tab sends.
     */
    String[] title = {"全部", "发布中", "待到达", "待发货", "待收货", "已完成"};

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    @BindView(R.id.lv_orders)
    RecyclerView lvOrders;
    @BindView(R.id.swipe_orders)
    SwipeRefreshLayout swipeOrders;
    GoodsOrderAdapter goodsOrderAdapter;
    OrderAdapter orderAdapter;
    /**
     * Order from the most recent onState call; getProprotion reads its id and money when it sends
     * the cancellation, so onState must have run first.
     */
    OrderBean orderBean;
    /**
     * Page index shared by both lists, since only one is visible at a time; any reload sets it
     * back to 1 and each load-more adds 1.
     */
    private int pageNumber = 1;
    /**
     * Status code sent to getOrder, set from the selected tab: positions 0, 2, 3, 4 and 5 map to
     * 0, 1, 11, 2 and 3. cancel and onActivityResult reuse whatever value was set last.
     */
    private int orderStatus = 0;


    /**
     * Builds the component from the app component and this view and injects the activity, which
     * fills mPresenter before initData uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的货源");
        tabOrder.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (String s :
                title) {
            tabOrder.addTab(tabOrder.newTab().setText(s));
        }
        // type 1 opens the "publishing" tab
        if (getIntent().getIntExtra("type", 0) == 1)
            tabOrder.postDelayed(() -> tabOrder.getTabAt(1).select(), 100);
        RefreshUtils.initList(lvOrders, 1);
        RefreshUtils.initList(lvOrder, 1);

        // Tab 0 is selected automatically when the first tab is added, so the first request is for
        // its status, 0, on page 1.
        orderStatus = 0;
        mPresenter.getOrder(pageNumber, orderStatus);

        // Registers this activity as the adapter's OrderCallBack so row actions can call back into
        // it.
        orderAdapter = new OrderAdapter();
        RefreshUtils.noEmpty(orderAdapter, lvOrder);
        orderAdapter.setType(0);
        orderAdapter.setOrderCallBack(this);
        lvOrder.setAdapter(orderAdapter);

        goodsOrderAdapter = new GoodsOrderAdapter();
        RefreshUtils.noEmpty(goodsOrderAdapter, lvOrders);
        goodsOrderAdapter.setType(0);
        lvOrders.setAdapter(goodsOrderAdapter);

        // Pulling the order list first closes any load-more in progress, then onRefresh rebuilds
        // the adapter for the selected tab.
        swipeOrder.setOnRefreshListener(() -> {
            orderAdapter.loadMoreEnd(true);
            onRefresh();
        });
        // Pulling the goods list repeats the position-1 branch of onRefresh inline: page 1 from
        // publishing() into a fresh adapter. The load-more listener is reattached because the old
        // one belonged to the replaced adapter.
        swipeOrders.setOnRefreshListener(() -> {
            goodsOrderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.publishing(pageNumber);
            goodsOrderAdapter = new GoodsOrderAdapter();
            RefreshUtils.noEmpty(goodsOrderAdapter, lvOrders);
            goodsOrderAdapter.setType(0);
            lvOrders.setAdapter(goodsOrderAdapter);
            setGoodsLoadMore();
        });

        // These helpers read the adapter fields, so they must run after both adapters are assigned
        // above.
        setOrderLoadMore();
        setGoodsLoadMore();

        // Registered after the delayed tab-1 selection is posted. The posted runnable only runs
        // once initData has returned, so that selection still reaches this listener and switches
        // to the goods list.
        tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only one list is shown at a time: position 1 shows the goods list, and every
                // other position shows the order list.
                if (tab.getPosition() == 1) {
                    swipeOrder.setVisibility(View.GONE);
                    swipeOrders.setVisibility(View.VISIBLE);
                } else {
                    swipeOrder.setVisibility(View.VISIBLE);
                    swipeOrders.setVisibility(View.GONE);
                }
                // Each switch restarts paging and installs a new adapter, so rows loaded for the
                // previous tab are not mixed with the new ones.
                pageNumber = 1;
                if (tab.getPosition() == 1) {
                    mPresenter.publishing(pageNumber);
                    goodsOrderAdapter = new GoodsOrderAdapter();
                    RefreshUtils.noEmpty(goodsOrderAdapter, lvOrders);
                    goodsOrderAdapter.setType(0);
                    goodsOrderAdapter.setStatus(tab.getPosition());
                    lvOrders.setAdapter(goodsOrderAdapter);
                    setGoodsLoadMore();

                } else if (tab.getPosition() == 0) {
                    orderStatus = 0;
                    mPresenter.getOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(0);
                    orderAdapter.setOrderCallBack(MyOrderActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    setOrderLoadMore();
                } else if (tab.getPosition() == 2) {
                    orderStatus = 1;
                    mPresenter.getOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(0);
                    orderAdapter.setOrderCallBack(MyOrderActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    setOrderLoadMore();
                } else if (tab.getPosition() == 3) {
                    orderStatus = 11;
                    mPresenter.getOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(0);
                    orderAdapter.setOrderCallBack(MyOrderActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    setOrderLoadMore();
                } else if (tab.getPosition() == 4) {
                    orderStatus = 2;
                    mPresenter.getOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(0);
                    orderAdapter.setOrderCallBack(MyOrderActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    setOrderLoadMore();
                } else if (tab.getPosition() == 5) {
                    orderStatus = 3;
                    mPresenter.getOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(0);
                    orderAdapter.setOrderCallBack(MyOrderActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    setOrderLoadMore();
                }
                orderAdapter.setStatus(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Returning true opts the activity into the event bus, which the two onEvent subscribers at
     * the end need.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Attaches load-more to the adapter currently held in orderAdapter, so it must be called again
     * each time that field gets a new adapter. Each trigger stops the pull spinner, advances
     * pageNumber and requests the next page for the selected tab. Position 1 has no branch here
     * because its list uses setGoodsLoadMore. Example: on position 3 after page 1, the call is
     * getOrder(2, 11).
     */
    private void setOrderLoadMore() {
        orderAdapter.setOnLoadMoreListener(() -> {
            swipeOrder.setRefreshing(false);
            pageNumber++;
            if (tabOrder.getSelectedTabPosition() == 0) {
                orderStatus = 0;
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (tabOrder.getSelectedTabPosition() == 2) {
                orderStatus = 1;
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (tabOrder.getSelectedTabPosition() == 3) {
                orderStatus = 11;
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (tabOrder.getSelectedTabPosition() == 4) {
                orderStatus = 2;
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (tabOrder.getSelectedTabPosition() == 5) {
                orderStatus = 3;
                mPresenter.getOrder(pageNumber, orderStatus);
            }

        }, lvOrder);
    }

    /**
     * Goods-list counterpart of setOrderLoadMore: after page 1 a trigger calls publishing(2), and
     * it must be reattached whenever goodsOrderAdapter is replaced.
     */
    private void setGoodsLoadMore() {
        goodsOrderAdapter.setOnLoadMoreListener(() -> {
            swipeOrders.setRefreshing(false);
            pageNumber++;
            mPresenter.publishing(pageNumber);
        }, lvOrders);
    }

    /**
     * Reloads page 1 for the selected tab into a newly built adapter, using the same steps as
     * onTabSelected. Both the order list's pull handler and CloseEvent call it.
     */
    private void onRefresh() {
        pageNumber = 1;
        if (tabOrder.getSelectedTabPosition() == 1) {
            mPresenter.publishing(pageNumber);
            goodsOrderAdapter = new GoodsOrderAdapter();
            RefreshUtils.noEmpty(goodsOrderAdapter, lvOrders);
            goodsOrderAdapter.setType(0);
            lvOrders.setAdapter(goodsOrderAdapter);
            setGoodsLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 0) {
            orderStatus = 0;
            mPresenter.getOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(0);
            orderAdapter.setOrderCallBack(MyOrderActivity.this);
            lvOrder.setAdapter(orderAdapter);
            setOrderLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 2) {
            orderStatus = 1;
            mPresenter.getOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(0);
            orderAdapter.setOrderCallBack(MyOrderActivity.this);
            lvOrder.setAdapter(orderAdapter);
            setOrderLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 3) {
            orderStatus = 11;
            mPresenter.getOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(0);
            orderAdapter.setOrderCallBack(MyOrderActivity.this);
            lvOrder.setAdapter(orderAdapter);
            setOrderLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 4) {
            orderStatus = 2;
            mPresenter.getOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(0);
            orderAdapter.setOrderCallBack(MyOrderActivity.this);
            lvOrder.setAdapter(orderAdapter);
            setOrderLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 5) {
            orderStatus = 3;
            mPresenter.getOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(0);
            orderAdapter.setOrderCallBack(MyOrderActivity.this);
            lvOrder.setAdapter(orderAdapter);
            setOrderLoadMore();
        }
    }

    @Override
    public void showLoading() {
    }

    /**
     * Dismisses the progress dialog that the FindGoodsBean handler shows, and stops only the
     * spinner of the visible list, chosen by whether position 1 is selected.
     */
    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
        if (tabOrder.getSelectedTabPosition() == 1) {
            swipeOrders.setRefreshing(false);
        } else {
            swipeOrder.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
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

    /**
     * Goods-list results. Page 1 replaces the rows whatever the size. On later pages, a null or
     * empty result marks paging as ended and returns before loadMoreComplete. Example: page 3 with
     * 0 items ends paging, while page 3 with 5 items appends them.
     */
    @Override
    public void onSucess(List<FindGoodsBean> datas) {
        if (pageNumber == 1) {
            goodsOrderAdapter.setNewData(datas);
        } else {
            if (datas == null || datas.size() == 0) {
                goodsOrderAdapter.loadMoreEnd();
                return;
            }
            goodsOrderAdapter.addData(datas);
        }
        goodsOrderAdapter.loadMoreComplete();

    }

    /**
     * Order-list results, with the same page-1 and end-of-data rules as onSucess.
     */
    @Override
    public void onSucessOrder(List<OrderBean> datas) {
        if (pageNumber == 1) {
            orderAdapter.setNewData(datas);
        } else {
            if (datas == null || datas.size() == 0) {
                orderAdapter.loadMoreEnd();
                return;
            }
            orderAdapter.addData(datas);
        }
        orderAdapter.loadMoreComplete();
    }

    /**
     * Reloads page 1 of the visible list but keeps the current adapter; the page-1 branch of
     * onSucess or onSucessOrder then replaces its rows.
     */
    @Override
    public void cancel() {
        pageNumber = 1;
        if (tabOrder.getSelectedTabPosition() == 1) {
            mPresenter.publishing(pageNumber);
        } else
            mPresenter.getOrder(pageNumber, orderStatus);
    }

    /**
     * Picks the share of orderBean's money to send with the cancellation. It compares the elapsed
     * time disTime against the ascending minute thresholds in proportion's list. Example with
     * thresholds 10, 30, 60: disTime 20 uses the 10 entry, 5 gives 0, and 90 uses the 60 entry. A
     * value equal to a threshold takes that threshold's entry. A list with fewer than two
     * entries also leaves 0, because the loop body never runs.
     */
    @Override
    public void getProprotion(Proportion proportion) {

        // Stays 0 unless a threshold pair or the last threshold matches.
        double pro = 0;
        long disTime = TimeUtils.getDisTime("", proportion.getTime());

        for (int m = 0; m < proportion.getList().size(); m++) {
            if (m + 1 < proportion.getList().size()) {
                RatioBean bean1 = proportion.getList().get(m);
                RatioBean bean2 = proportion.getList().get(m + 1);
                //如果这一局的分钟数小于下一局并且时间在中间 就拿这一局的占比来计算
                if (bean1.getMinutes() < bean2.getMinutes() && disTime >= bean1.getMinutes() && disTime < bean2.getMinutes()) {
                    pro = bean1.getProportion();
                    break;
                } else if (disTime < proportion.getList().get(0).getMinutes()) {
                    break;
                } else if (disTime >= proportion.getList().get(proportion.getList().size() - 1).getMinutes()) {
                    pro = proportion.getList().get(proportion.getList().size() - 1).getProportion();
                    break;
                } else {
                    continue;
                }

            }
        }
        // The id becomes a string by concatenation, and the amount is the order's money times the
        // chosen share. For example, money 200 with share 0.1 passes 20.0 to getMoneys; with share
        // 0 it passes 0.0.
        mPresenter.cancel(orderBean.getId() + "", UIUtils.getMoneys(orderBean.getMoney() * pro));
    }

    /**
     * Handles row actions. Only type 0 is acted on, and dir is compared with fixed labels. One
     * label dials the order's phone after a confirm. Two open OrderInfoActivity, differing only in
     * isCome being false or true. The last asks for confirmation before requesting the ratio
     * table.
     */
    @Override
    public void onState(int type, OrderBean bean, String dir) {
        this.orderBean = bean;
        if (type == 0) {
            if (dir.equals("联系司机")) {
                // A null or empty phone shows a toast and returns without opening the dialog.
                if (TextUtils.isEmpty(bean.getPhone())) {
                    MyToast.show("暂无联系人");
                    return;
                }
                ConfirmDialog.showDialog(this, "联系司机", bean.getPhone(), "取消", "确定", null, dialog -> {
                    // If CALL_PHONE is not granted, confirming asks for it; the call is made on a
                    // later confirm once it is granted.
                    if (ActivityCompat.checkSelfPermission(MyOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MyOrderActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(bean.getPhone());
                });
            } else if (dir.equals("确认发货")) {
                Intent intent = new Intent(MyOrderActivity.this, OrderInfoActivity.class);
                intent.putExtra("id", bean.getId() + "");
                intent.putExtra("isList", true);
                intent.putExtra("isCome", false);
                intent.putExtra("type", type);
                // Request code 1001 links this to onActivityResult, which reloads page 1 when the
                // detail screen finishes with RESULT_OK.
                startActivityForResult(intent, 1001);
            } else if (dir.equals("收货确认")) {
                Intent intent = new Intent(MyOrderActivity.this, OrderInfoActivity.class);
                intent.putExtra("id", bean.getId() + "");
                intent.putExtra("isList", true);
                intent.putExtra("isCome", true);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            } else if (dir.equals("撤单")) {
                // Confirming only calls proportion(); the cancel request itself is sent from
                // getProprotion, which also reads orderBean.
                ConfirmDialog.showDialog(this, "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> mPresenter.proportion());
            }
        }
    }

    @Override
    public void startNav(AmapNaviParams params) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with the current orderStatus into the existing adapter; other request codes or
        // results do nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            mPresenter.getOrder(pageNumber, orderStatus);
        }


    }

    @Override
    public void selectContact(ContactListBean bean) {

    }

    @Override
    public void onConSucess(List<AbsorptiveTaskBean> datas) {

    }

    @Override
    public void carOrder(List<CarOrderBean> datas) {

    }

    @Override
    public void sureArrive() {

    }


    /**
     * Delivered on the main thread, so onRefresh can replace adapters and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        onRefresh();
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread. Confirming shows a progress
     * dialog, which hideLoading later dismisses, and calls shelves with the bean's id.
     */
    @Subscribe
    public void onEvent(FindGoodsBean bean) {
        ConfirmDialog.showDialog(MyOrderActivity.this, "温馨提示", "是否取消申请", "取消", "确定", null, dialog -> {
            DialogUtils.showWithStatus(MyOrderActivity.this);
            mPresenter.shelves(bean.getId());


        });


    }
}

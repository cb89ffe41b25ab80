/*
 * Shows a factory's orders in five tabs and keeps the list, paging and refresh state in step with
 * the selected tab. Tab 1 uses the second list (lvOrders inside swipeOrders), loaded with
 * mPresenter.conPublishing. Tabs 0, 2, 3 and 4 use lvOrder, loaded with mPresenter.getConOrder,
 * and send the tab position as the status. Each tab switch, pull-down or CloseEvent builds a new
 * adapter and asks for page 1. The presenter returns results through onSucessOrder or onConSucess,
 * which check the shared pageNumber to decide whether to replace the data or append it. Cancelling
 * an order runs onState, then a confirm dialog, then getProprotion, and the order chosen in
 * onState is kept in orderBean between those steps.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AmapNaviParams;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.ConOrderAdapter;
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
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 厂家订单管理
 */

public class FactoryOrderManageActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View, OrderAdapter.OrderCallBack {

    /**
     * Bound in onCreate by ButterKnife.bind, so none of these view fields can be used before that
     * call.
     */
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
    /**
     * Tab positions match the orderStatus values 0, 2, 3 and 4 sent to getConOrder, and position 1
     * switches to the separate lvOrders list.
     */
    String[] title = {"全部", "发布中", "需卸货", "已完成", "异常单"};
    private OrderAdapter adapter;
    private ConOrderAdapter conOrderAdapter;
    /**
     * One counter serves both lists. Every tab switch, refresh, cancel or detail result sets it
     * back to 1, and each load-more call adds one before it sends the request.
     */
    private int pageNumber = 1;
    /**
     * Always equals the selected tab's position for the lvOrder tabs. Selecting tab 1 leaves it at
     * the last lvOrder tab's value.
     */
    private int orderStatus = 0;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into mPresenter, so this must run before initData touches mPresenter.
        DaggerMyOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_order; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("订单管理");
        tabOrder.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (String aTitle : title) {
            tabOrder.addTab(tabOrder.newTab().setText(aTitle));
        }

        // The selection is posted with a delay, so it runs after the tab listener further down has
        // been added. That selection then triggers onTabSelected, which shows lvOrders and loads
        // its first page.
        if (getIntent().getIntExtra("type", 0) == 1) {
            tabOrder.postDelayed(() -> tabOrder.getTabAt(1).select(), 100);
        }
        RefreshUtils.initList(lvOrder, 1);
        orderStatus = 0;
        // Loads page 1 of the "all" tab at start. The result arrives in onSucessOrder and is
        // written into the current adapter field.
        mPresenter.getConOrder(pageNumber, orderStatus);
        adapter = new OrderAdapter();
        RefreshUtils.noEmpty(adapter, lvOrder);
        adapter.setType(2);
        adapter.setOrderCallBack(this);
        lvOrder.setAdapter(adapter);

        RefreshUtils.initList(lvOrders, 1);
        conOrderAdapter = new ConOrderAdapter();
        RefreshUtils.noEmpty(conOrderAdapter, lvOrders);
        conOrderAdapter.setType(2);
        lvOrders.setAdapter(conOrderAdapter);


        //下拉刷新
        swipeOrder.setOnRefreshListener(() -> {
            // Closes load-more on the old adapter, because onRefresh swaps in a new adapter for
            // the selected tab.
            adapter.loadMoreEnd(true);
            onRefresh();
        });
        //下拉刷新
        swipeOrders.setOnRefreshListener(() -> {
            // Pull-down on the second list repeats what onRefresh does for tab 1. It starts again
            // at page 1 with a new ConOrderAdapter and attaches the load-more listener again,
            // because the listener belongs to the adapter.
            conOrderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.conPublishing(pageNumber);
            conOrderAdapter = new ConOrderAdapter();
            RefreshUtils.noEmpty(conOrderAdapter, lvOrders);
            conOrderAdapter.setType(2);
            lvOrders.setAdapter(conOrderAdapter);
            conOrderAdapter.setOnLoadMoreListener(this::loadMoreConOrders, lvOrders);
        });


        // The listener is tied to this adapter instance, so every later spot that makes a new
        // OrderAdapter has to call this again.
        adapter.setOnLoadMoreListener(this::loadMoreOrders, lvOrder);


        //上拉加载更多
        conOrderAdapter.setOnLoadMoreListener(this::loadMoreConOrders, lvOrders);
        tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Only one refresh layout is visible at a time. hideLoading and cancel choose the
                // list by the same check on position 1.
                if (tab.getPosition() == 1) {
                    swipeOrder.setVisibility(View.GONE);
                    swipeOrders.setVisibility(View.VISIBLE);

                } else {
                    swipeOrder.setVisibility(View.VISIBLE);
                    swipeOrders.setVisibility(View.GONE);
                }

                // The switch resets paging, and the branches below build a new adapter, so page 1
                // lands on an empty list through setNewData.
                pageNumber = 1;
                if (tab.getPosition() == 1) {
                    mPresenter.conPublishing(pageNumber);
                    conOrderAdapter = new ConOrderAdapter();
                    RefreshUtils.noEmpty(conOrderAdapter, lvOrders);
                    conOrderAdapter.setType(2);
                    lvOrders.setAdapter(conOrderAdapter);
                    conOrderAdapter.setOnLoadMoreListener(FactoryOrderManageActivity.this::loadMoreConOrders, lvOrders);
                } else if (tab.getPosition() == 0) {
                    orderStatus = 0;
                    mPresenter.getConOrder(pageNumber, orderStatus);
                    adapter = new OrderAdapter();
                    RefreshUtils.noEmpty(adapter, lvOrder);
                    adapter.setType(2);
                    adapter.setOrderCallBack(FactoryOrderManageActivity.this);
                    lvOrder.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(FactoryOrderManageActivity.this::loadMoreOrders, lvOrder);
                } else if (tab.getPosition() == 2) {
                    orderStatus = 2;
                    mPresenter.getConOrder(pageNumber, orderStatus);
                    adapter = new OrderAdapter();
                    RefreshUtils.noEmpty(adapter, lvOrder);
                    adapter.setType(2);
                    adapter.setOrderCallBack(FactoryOrderManageActivity.this);
                    lvOrder.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(FactoryOrderManageActivity.this::loadMoreOrders, lvOrder);
                } else if (tab.getPosition() == 3) {
                    orderStatus = 3;
                    mPresenter.getConOrder(pageNumber, orderStatus);
                    adapter = new OrderAdapter();
                    RefreshUtils.noEmpty(adapter, lvOrder);
                    adapter.setType(2);
                    adapter.setOrderCallBack(FactoryOrderManageActivity.this);
                    lvOrder.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(FactoryOrderManageActivity.this::loadMoreOrders, lvOrder);
                } else if (tab.getPosition() == 4) {
                    orderStatus = 4;
                    mPresenter.getConOrder(pageNumber, orderStatus);
                    adapter = new OrderAdapter();
                    RefreshUtils.noEmpty(adapter, lvOrder);
                    adapter.setType(2);
                    adapter.setOrderCallBack(FactoryOrderManageActivity.this);
                    lvOrder.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(FactoryOrderManageActivity.this::loadMoreOrders, lvOrder);
                }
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
     * Runs on the main thread because onRefresh replaces adapters on RecyclerViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        onRefresh();
    }

    /**
     * 下拉刷新获取新的数据
     */
    private void onRefresh() {
        // Starts with pageNumber at 1, so the reply goes through setNewData on the new adapter and
        // does not append. For example, tab 3 sends getConOrder(1, 3).
        pageNumber = 1;
        if (tabOrder.getSelectedTabPosition() == 1) {
            mPresenter.conPublishing(pageNumber);
            conOrderAdapter = new ConOrderAdapter();
            RefreshUtils.noEmpty(conOrderAdapter, lvOrders);
            conOrderAdapter.setType(2);
            lvOrders.setAdapter(conOrderAdapter);
            conOrderAdapter.setOnLoadMoreListener(this::loadMoreConOrders, lvOrders);
        } else if (tabOrder.getSelectedTabPosition() == 0) {
            orderStatus = 0;
            mPresenter.getConOrder(pageNumber, orderStatus);
            adapter = new OrderAdapter();
            RefreshUtils.noEmpty(adapter, lvOrder);
            adapter.setType(2);
            adapter.setOrderCallBack(FactoryOrderManageActivity.this);
            lvOrder.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this::loadMoreOrders, lvOrder);
        } else if (tabOrder.getSelectedTabPosition() == 2) {
            orderStatus = 2;
            mPresenter.getConOrder(pageNumber, orderStatus);
            adapter = new OrderAdapter();
            RefreshUtils.noEmpty(adapter, lvOrder);
            adapter.setType(2);
            adapter.setOrderCallBack(FactoryOrderManageActivity.this);
            lvOrder.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this::loadMoreOrders, lvOrder);
        } else if (tabOrder.getSelectedTabPosition() == 3) {
            orderStatus = 3;
            mPresenter.getConOrder(pageNumber, orderStatus);
            adapter = new OrderAdapter();
            RefreshUtils.noEmpty(adapter, lvOrder);
            adapter.setType(2);
            adapter.setOrderCallBack(FactoryOrderManageActivity.this);
            lvOrder.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this::loadMoreOrders, lvOrder);
        } else if (tabOrder.getSelectedTabPosition() == 4) {
            orderStatus = 4;
            mPresenter.getConOrder(pageNumber, orderStatus);
            adapter = new OrderAdapter();
            RefreshUtils.noEmpty(adapter, lvOrder);
            adapter.setType(2);
            adapter.setOrderCallBack(FactoryOrderManageActivity.this);
            lvOrder.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this::loadMoreOrders, lvOrder);
        }

    }

    /**
     * 上拉加载更多. Set again on every new adapter. Tab 1 needs no branch here because lvOrder is
     * hidden while tab 1 is selected.
     */
    private void loadMoreOrders() {
        // Stops the pull-down spinner so that it and load-more never show together. The page
        // number goes up before the request, so loading from page 1 asks for page 2.
        swipeOrder.setRefreshing(false);
        pageNumber += 1;
        if (tabOrder.getSelectedTabPosition() == 0) {
            orderStatus = 0;
            mPresenter.getConOrder(pageNumber, orderStatus);
        } else if (tabOrder.getSelectedTabPosition() == 2) {
            orderStatus = 2;
            mPresenter.getConOrder(pageNumber, orderStatus);
        } else if (tabOrder.getSelectedTabPosition() == 3) {
            orderStatus = 3;
            mPresenter.getConOrder(pageNumber, orderStatus);
        } else if (tabOrder.getSelectedTabPosition() == 4) {
            orderStatus = 4;
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
    }

    /**
     * Load-more for the tab 1 list. It shares pageNumber with lvOrder, which is safe only because
     * every tab switch sets the counter back to 1.
     */
    private void loadMoreConOrders() {
        swipeOrders.setRefreshing(false);
        pageNumber += 1;
        mPresenter.conPublishing(pageNumber);
    }

    @Override
    public void startNav(AmapNaviParams mParams) {

    }

    @Override
    public void cancel() {
        // Reloads page 1 of the visible list but keeps the current adapter. With pageNumber at 1,
        // the reply replaces that adapter's data instead of appending to it.
        pageNumber = 1;
        if (tabOrder.getSelectedTabPosition() == 1) {
            mPresenter.conPublishing(pageNumber);
        } else {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
    }

    @Override
    public void carOrder(List<CarOrderBean> list) {

    }

    @Override
    public void sureArrive() {

    }

    @Override
    public void selectContact(ContactListBean bean) {
    }

    /**
     * Picks the share of the order money charged on cancellation. Entries are taken as ascending
     * minute thresholds and todt is compared with them. With thresholds 10/30/60 and proportions
     * 0.1/0.2/0.5, a todt of 45 falls between 30 and 60 and gives 0.2. A todt of 5 gives 0, and 90
     * gives 0.5. A todt equal to a threshold takes that threshold's proportion. A list with
     * fewer than two entries leaves ratio at 0.
     */
    @Override
    public void getProprotion(Proportion proportion) {
        // Reads the minutes from proportion.getTime() to now, using TimeUtils.getDisTime with an
        // empty first argument, and compares them with the minute thresholds in the list.
        long todt = TimeUtils.getDisTime("", proportion.getTime());
        double ratio = 0;
        for (int i = 0; i < proportion.getList().size(); i++) {
            if (i + 1 < proportion.getList().size()) {
                RatioBean time = proportion.getList().get(i);
                RatioBean timeEn = proportion.getList().get(i + 1);
                // The first check only matches an ascending pair that holds todt. Otherwise the
                // else branch may stop early at the bounds below the first threshold or at or
                // above the last one.
                if (time.getMinutes() < timeEn.getMinutes() && todt >= time.getMinutes() && todt < timeEn.getMinutes()) {
                    ratio = proportion.getList().get(i).getProportion();
                    break;
                } else {
                    if (todt < proportion.getList().get(0).getMinutes()) {
                        ratio = 0;
                        break;
                    } else if (todt >= proportion.getList().get(proportion.getList().size() - 1).getMinutes()) {
                        ratio = proportion.getList().get(proportion.getList().size() - 1).getProportion();
                        break;
                    }
                }
            }
        }
        // Uses the order saved by the most recent onState call. For example, money 200 with ratio
        // 0.2 gives 40, which is formatted by UIUtils.getMoneys and sent with the order id as a
        // string.
        mPresenter.cancel(orderBean.getId() + "", UIUtils.getMoneys(orderBean.getMoney() * ratio));
    }

    /**
     * Set in onState and read later in getProprotion, so it must point to the order the user chose
     * to cancel.
     */
    OrderBean orderBean;

    @Override
    public void onState(int type, OrderBean data, String select) {
        orderBean = data;
        if (type == 2) {
            if (select.equals("确认卸货")) {
                Intent intent = new Intent(this, OrderInfoActivity.class);
                intent.putExtra("id", data.getId() + "");
                intent.putExtra("isList", true);
                intent.putExtra("isCome", true);
                intent.putExtra("isCon", true);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            } else if (select.equals("撤单")) {
                ConfirmDialog.showDialog(this, "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> mPresenter.proportion());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful detail screen reloads page 1 with the current orderStatus, and the reply
        // replaces the list's data.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
    }

    @Override
    public void onSucess(List<FindGoodsBean> list) {

    }

    @Override
    public void onSucessOrder(List<OrderBean> list) {
        // On page 1 the whole list is replaced, even when it is empty or null. On later pages an
        // empty or null result ends load-more and returns early, so loadMoreComplete is skipped.
        if (pageNumber == 1) {
            adapter.setNewData(list);
        } else {
            if (list == null || list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
        // Stops the spinner of the list that is showing and closes any progress dialog opened
        // through DialogUtils.
        if (tabOrder.getSelectedTabPosition() == 1) {
            swipeOrders.setRefreshing(false);
        } else {
            swipeOrder.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws NullPointerException on a null message before the snackbar is shown.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields right after super.onCreate. This has to happen before
        // initData, which uses tabOrder and the lists.
        ButterKnife.bind(this);
    }

    @Override
    public boolean useEventBus() {
        // Returning true asks the base activity to register this instance, so both onEvent methods
        // receive their events.
        return true;
    }

    /**
     * Has no threadMode, so EventBus delivers it on the thread that posts the event.
     */
    @Subscribe
    public void onEvent(AbsorptiveTaskBean event) {
        ConfirmDialog.showDialog(this, "温馨提示", "是否取消申请", "取消", "确定", null, dialog -> {
            // Opens a progress dialog before the request. hideLoading closes it when the presenter
            // reports back.
            DialogUtils.showWithStatus(this);
            mPresenter.conShelves(event.getId());
        });
    }

    @Override
    public void onConSucess(List<AbsorptiveTaskBean> list) {
        // Same paging rule as onSucessOrder, applied to the tab 1 list and its adapter.
        if (pageNumber == 1) {
            conOrderAdapter.setNewData(list);
        } else {
            if (list == null || list.size() == 0) {
                conOrderAdapter.loadMoreEnd();
                return;
            }
            conOrderAdapter.addData(list);
        }
        conOrderAdapter.loadMoreComplete();
    }
}

/*
 * Lets a vehicle owner browse their orders across six status tabs and act on each one. Tab
 * position 1 shows a second list, loaded by carAgreeList into a CarOrderAdapter. Every other tab
 * reloads the order list through getCarOrder, with a status code picked from the tab's position,
 * and results come back through onSucessOrder and carOrder. Both lists share one pageNumber: every
 * reload sets it to 1, each load-more increments it, and the page-1 check in the result callbacks
 * decides whether rows are replaced or appended. Row actions reach onState, which stores the
 * chosen order and then calls the presenter, opens a dialog, starts navigation or opens another
 * screen; cancelling an order is a two-step chain through proportion and getProprotion.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.blankj.utilcode.util.PhoneUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CarOrderAdapter;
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
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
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

/**
 * Implements the contract view, OrderAdapter's row callback and the AMap navigation callback, so
 * this one object is handed to the presenter, the adapters and the route page alike.
 */
public class CarOrderManageActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View, OrderAdapter.OrderCallBack, INaviInfoCallback {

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
     * Tab titles in position order. The status codes in the tab listener, attachOrderLoadMore and
     * onRefresh are keyed to these positions, so reordering this array changes which status each
     * tab requests.
     */
    String[] title = {"全部", "待同意", "待到达", "待装货", "待送达", "已完成"};
    private OrderAdapter orderAdapter;
    private CarOrderAdapter carOrderAdapter;
    /**
     * Page to request next, shared by both lists. It is reset to 1 on every tab switch, refresh
     * and reload, and raised by one on each load-more.
     */
    private int pageNumber = 1;
    /**
     * Status code last sent to getCarOrder. sureArrive, cancel and onActivityResult reuse it to
     * reload the list for the current tab.
     */
    private int orderStatus = 0;
    /**
     * Order from the most recent onState call. getProprotion reads it when the fee table comes
     * back, so it must be set before proportion is requested.
     */
    OrderBean orderBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which injects the mPresenter
        // used by every other method.
        DaggerMyOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("订单管理");
        // Scrollable mode lets the six titles overflow the screen width instead of being squeezed
        // to fit.
        tabOrder.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are added before the selection listener is attached, so the automatic selection of
        // the first tab fires nothing. That is why the first page for status 0 is requested
        // explicitly just below.
        for (String s : title) {
            tabOrder.addTab(tabOrder.newTab().setText(s));
        }


        RefreshUtils.initList(lvOrder, 1);
        orderStatus = 0;
        mPresenter.getCarOrder(pageNumber, orderStatus);
        orderAdapter = new OrderAdapter();
        RefreshUtils.noEmpty(orderAdapter, lvOrder);
        orderAdapter.setType(1);
        // Registers this activity so that row actions from the adapter arrive in onState.
        orderAdapter.setOrderCallBack(this);
        lvOrder.setAdapter(orderAdapter);


        // The second list starts empty; it is filled only when tab 1 is selected or the list is
        // pulled to refresh.
        RefreshUtils.initList(lvOrders, 1);
        carOrderAdapter = new CarOrderAdapter();
        RefreshUtils.noEmpty(carOrderAdapter, lvOrders);
        carOrderAdapter.setType(1);
        lvOrders.setAdapter(carOrderAdapter);


        // Pulling the first list ends load-more on the current adapter and hands off to onRefresh,
        // which reloads whatever the selected tab shows.
        swipeOrder.setOnRefreshListener(() -> {
            orderAdapter.loadMoreEnd(true);
            onRefresh();

        });

        // Pulling the second list always reloads it from page 1, whichever tab is selected.
        swipeOrders.setOnRefreshListener(() -> {
            carOrderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.carAgreeList(pageNumber);
            // The list gets a new adapter on refresh, so the load-more listener is attached again.
            carOrderAdapter = new CarOrderAdapter();
            RefreshUtils.noEmpty(carOrderAdapter, lvOrders);
            carOrderAdapter.setType(1);
            lvOrders.setAdapter(carOrderAdapter);
            attachCarOrderLoadMore();
        });

        // Each load-more listener is bound to one adapter instance, so it is attached once here
        // and again after every adapter replacement.
        attachOrderLoadMore();
        attachCarOrderLoadMore();
        tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only position 1 shows the second list; every other position shows the first.
                if (tab.getPosition() == 1) {
                    swipeOrder.setVisibility(View.GONE);
                    swipeOrders.setVisibility(View.VISIBLE);
                } else {
                    swipeOrder.setVisibility(View.VISIBLE);
                    swipeOrders.setVisibility(View.GONE);
                }
                // A tab switch starts from page 1, so the page-1 branch of the result callbacks
                // replaces the old rows instead of appending to them.
                pageNumber = 1;
                if (tab.getPosition() == 1) {
                    mPresenter.carAgreeList(pageNumber);
                    carOrderAdapter = new CarOrderAdapter();
                    RefreshUtils.noEmpty(carOrderAdapter, lvOrders);
                    carOrderAdapter.setType(1);
                    lvOrders.setAdapter(carOrderAdapter);
                    attachCarOrderLoadMore();
                } else if (tab.getPosition() == 0) {
                    orderStatus = 0;
                    mPresenter.getCarOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(1);
                    orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    attachOrderLoadMore();
                } else if (tab.getPosition() == 2) {
                    orderStatus = 1;
                    mPresenter.getCarOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(1);
                    orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    attachOrderLoadMore();
                } else if (tab.getPosition() == 3) {
                    orderStatus = 11;
                    mPresenter.getCarOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(1);
                    orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    attachOrderLoadMore();
                } else if (tab.getPosition() == 4) {
                    orderStatus = 2;
                    mPresenter.getCarOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(1);
                    orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    attachOrderLoadMore();
                } else if (tab.getPosition() == 5) {
                    orderStatus = 3;
                    mPresenter.getCarOrder(pageNumber, orderStatus);
                    orderAdapter = new OrderAdapter();
                    RefreshUtils.noEmpty(orderAdapter, lvOrder);
                    orderAdapter.setType(1);
                    orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
                    lvOrder.setAdapter(orderAdapter);
                    attachOrderLoadMore();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does not reload anything; the lists reload
            // only through a pull to refresh.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Attaches the load-more listener to the current order adapter. Called again whenever the
     * adapter is replaced.
     */
    private void attachOrderLoadMore() {
        // Each load-more stops the pull spinner, advances the shared page and requests it with the
        // selected tab's status. For example, on position 3 after a reload, the first load-more
        // raises pageNumber from 1 to 2 and calls getCarOrder(2, 11). Position 1 has no branch
        // here, because that tab shows the other list.
        orderAdapter.setOnLoadMoreListener(() -> {
            swipeOrder.setRefreshing(false);
            pageNumber++;
            if (tabOrder.getSelectedTabPosition() == 0) {
                orderStatus = 0;
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (tabOrder.getSelectedTabPosition() == 2) {
                orderStatus = 1;
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (tabOrder.getSelectedTabPosition() == 3) {
                orderStatus = 11;
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (tabOrder.getSelectedTabPosition() == 4) {
                orderStatus = 2;
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (tabOrder.getSelectedTabPosition() == 5) {
                orderStatus = 3;
                mPresenter.getCarOrder(pageNumber, orderStatus);
            }


        }, lvOrder);
    }

    /**
     * Attaches the load-more listener to the current car order adapter.
     */
    private void attachCarOrderLoadMore() {
        // Follows the same pattern for the second list: stop the spinner, advance pageNumber and
        // request that page from carAgreeList.
        carOrderAdapter.setOnLoadMoreListener(() -> {
            swipeOrders.setRefreshing(false);
            pageNumber++;
            mPresenter.carAgreeList(pageNumber);
        }, lvOrders);
    }

    /**
     * Reloads page 1 of the selected tab's list and rebuilds its adapter, callback and load-more
     * listener. It uses the same position-to-status mapping as the tab listener.
     */
    private void onRefresh() {
        pageNumber = 1;
        if (tabOrder.getSelectedTabPosition() == 1) {
            mPresenter.carAgreeList(pageNumber);
            carOrderAdapter = new CarOrderAdapter();
            RefreshUtils.noEmpty(carOrderAdapter, lvOrders);
            carOrderAdapter.setType(1);
            lvOrders.setAdapter(carOrderAdapter);
            attachCarOrderLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 0) {
            orderStatus = 0;
            mPresenter.getCarOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(1);
            orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
            lvOrder.setAdapter(orderAdapter);
            attachOrderLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 2) {
            orderStatus = 1;
            mPresenter.getCarOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(1);
            orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
            lvOrder.setAdapter(orderAdapter);
            attachOrderLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 3) {
            orderStatus = 11;
            mPresenter.getCarOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(1);
            orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
            lvOrder.setAdapter(orderAdapter);
            attachOrderLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 4) {
            orderStatus = 2;
            mPresenter.getCarOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(1);
            orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
            lvOrder.setAdapter(orderAdapter);
            attachOrderLoadMore();
        } else if (tabOrder.getSelectedTabPosition() == 5) {
            orderStatus = 3;
            mPresenter.getCarOrder(pageNumber, orderStatus);
            orderAdapter = new OrderAdapter();
            RefreshUtils.noEmpty(orderAdapter, lvOrder);
            orderAdapter.setType(1);
            orderAdapter.setOrderCallBack(CarOrderManageActivity.this);
            lvOrder.setAdapter(orderAdapter);
            attachOrderLoadMore();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_order; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog opened by confirm actions, then stops the spinner of
        // whichever list the selected tab shows.
        DialogUtils.disMissDialog();
        if (tabOrder.getSelectedTabPosition() == 1) {
            swipeOrders.setRefreshing(false);
        } else {
            swipeOrder.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Fails fast on a null intent before starting it through ArmsUtils.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean useEventBus() {
        // Returns true so this activity takes part in EventBus, which the two onEvent handlers
        // below depend on.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's layout.
        ButterKnife.bind(this);
    }


    @Override
    public void onSucessOrder(List<OrderBean> bean) {
        // Page 1 replaces all rows and turns load-more off when they do not fill a page. Later
        // pages append; a null or empty page ends load-more and returns before loadMoreComplete.
        if (pageNumber == 1) {
            orderAdapter.setNewData(bean);
            orderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (bean == null || bean.size() == 0) {
                orderAdapter.loadMoreEnd();
                return;
            }
            orderAdapter.addData(bean);
        }
        orderAdapter.loadMoreComplete();


    }

    @Override
    public void onConSucess(List<AbsorptiveTaskBean> bean) {

    }

    @Override
    public void selectContact(ContactListBean bean) {
        // Shows the contact's phone number in a confirm dialog; the number is dialled only from
        // the confirm button.
        ConfirmDialog.showDialog(this, "联系发货人", bean.getPhone(), "取消", "确定", null, dialog -> {
            // Without CALL_PHONE, confirming asks for it; the call is made on a later confirm once
            // it is granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            PhoneUtils.call(bean.getPhone());

        });

    }

    @Override
    public void startNav(AmapNaviParams params) {
        // Opens the AMap route page with this activity as its INaviInfoCallback, using the
        // application context rather than the activity.
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, this);
    }

    @Override
    public void sureArrive() {
        // Reloads page 1 for the current status. The existing adapter is kept, and its rows are
        // replaced when onSucessOrder sees page 1.
        pageNumber = 1;
        mPresenter.getCarOrder(pageNumber, orderStatus);
    }


    /**
     * 取消
     */
    @Override
    public void cancel() {
        // Reloads the list the selected tab shows, starting from page 1.
        pageNumber = 1;
        if (tabOrder.getSelectedTabPosition() == 1) {
            mPresenter.carAgreeList(pageNumber);
        } else {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        }
    }

    @Override
    public void carOrder(List<CarOrderBean> bean) {
        // Mirrors onSucessOrder for the second list, except that page 1 does not switch off
        // load-more when the rows fall short of a page.
        if (pageNumber == 1) {
            carOrderAdapter.setNewData(bean);
        } else {
            if (bean == null || bean.size() == 0) {
                carOrderAdapter.loadMoreEnd();
                return;
            }
            carOrderAdapter.addData(bean);
        }
        carOrderAdapter.loadMoreComplete();
    }

    @Override
    public void getProprotion(Proportion proportion) {
        // The elapsed time from proportion.getTime() is compared against each RatioBean's minutes,
        // and the list is expected in ascending minutes. Between two neighbours the lower
        // neighbour's ratio applies; before the first entry the ratio stays 0; past the last, the
        // last entry's ratio applies. With entries (10, 0.1), (30, 0.2), (60, 0.5): time 20 gives
        // 0.1, time 5 gives 0, time 90 gives 0.5. A time equal to a threshold takes that
        // threshold's ratio. A list with fewer than two entries leaves 0.
        long time = TimeUtils.getDisTime("", proportion.getTime());
        double aDouble = 0d;
        for (int i = 0; i < proportion.getList().size(); i++) {
            if (i + 1 < proportion.getList().size()) {
                RatioBean bean = proportion.getList().get(i);
                RatioBean bean1 = proportion.getList().get(i + 1);
                if (bean.getMinutes() < bean1.getMinutes() && time >= (bean.getMinutes()) && time < (bean1.getMinutes())) {
                    aDouble = (bean.getProportion());
                    break;
                } else if (time < proportion.getList().get(0).getMinutes()) {
                    break;
                } else if (time >= proportion.getList().get(proportion.getList().size() - 1).getMinutes()) {
                    aDouble = (proportion.getList().get(proportion.getList().size() - 1).getProportion());
                    break;
                }
            }
        }

        // For example, with an order money of 200 and a ratio of 0.1, getMoneys receives 20.0, and
        // its result is sent with the order id to the presenter's cancel.
        mPresenter.cancel(orderBean.getId() + "", UIUtils.getMoneys(orderBean.getMoney() * aDouble));
    }

    @Override
    public void onState(int type, OrderBean bean, String status) {
        orderBean = bean;
        // Only type 1 is handled, and the status text of the tapped action selects what happens.
        // Any other type or text does nothing beyond storing the order.
        if (type == 1) {
            if (status.equals("发货人")) {
                // A missing delivery contact stops here with a toast, so deliveryContact is never
                // given a null object.
                if (bean.getDelivery_contact() == null) {
                    MyToast.show("暂无发货人");
                    return;
                }
                mPresenter.deliveryContact(this, bean.getDelivery_contact().getContactList());
            } else if (status.equals("确认到达")) {
                // Arrival and delivery confirmations show the same prompt but call carChange and
                // sureSend respectively. Both open a progress dialog that hideLoading later
                // closes.
                ConfirmDialog.showDialog(this, "温馨提示", "是否确认到达?", "取消", "确定", null, dialog -> {
                    DialogUtils.showWithStatus(this);
                    mPresenter.carChange(bean.getId() + "");
                });
            } else if (status.equals("导航")) {
                mPresenter.nav(bean);
            } else if (status.equals("确认送达")) {
                ConfirmDialog.showDialog(this, "温馨提示", "是否确认到达?", "取消", "确定", null, dialog -> {
                    DialogUtils.showWithStatus(this);
                    mPresenter.sureSend(bean.getId() + "");
                });
            } else if (status.equals("再来一单")) {
                // Repeating an order opens the goods detail page for order type 0 and for type 1
                // at stage 0. Type 1 at stage 1 opens the task page instead, and other
                // combinations do nothing.
                if (bean.getOrder_type() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getGoods_id());
                    UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                } else if (bean.getOrder_type() == 1) {
                    if (bean.getOrder_stage() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getGoods_id());
                        UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                    } else if (bean.getOrder_stage() == 1) {
                        Bundle bundle = new Bundle();
                        // Integer.valueOf throws NumberFormatException if the task id is not a
                        // decimal integer string.
                        bundle.putInt("id", Integer.valueOf(bean.getConsumptive_task_id()));
                        UIUtils.jumpToPage(AbsorptiveActivity.class, bundle);
                    }
                }
            } else if (status.equals("撤单")) {
                // Cancelling first asks the presenter for the fee table; the cancel request itself
                // is sent from getProprotion once that table arrives.
                ConfirmDialog.showDialog(this, "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> {
                    mPresenter.proportion();
                });

            }
        }


    }


    /**
     * Both custom-view getters return null, so no custom views are supplied to the navigation
     * page.
     */
    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }


    /**
     * The remaining navigation callbacks are empty, so events from the route page have no effect
     * here.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onSucess(List<FindGoodsBean> bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1001 triggers a reload of page 1 for the
        // current status.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            mPresenter.getCarOrder(pageNumber, orderStatus);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        onRefresh();
    }

    @Subscribe
    public void onEvent(CarOrderBean bean) {
        // A posted CarOrderBean asks whether to withdraw that application. On confirm, a progress
        // dialog opens and applyCancel is sent with the bean's id.
        ConfirmDialog.showDialog(this, "温馨提示", "是否取消申请", "取消", "确定", null, dialog -> {
            DialogUtils.showWithStatus(this);
            mPresenter.applyCancel(bean.getId() + "");
        });

    }
}

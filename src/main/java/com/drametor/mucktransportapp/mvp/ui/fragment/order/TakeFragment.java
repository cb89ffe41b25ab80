/*
 * Shows one tab of orders for a given role and status. It pages results from OrderPresenter into
 * an OrderAdapter and turns each adapter button tap into a dialog, a detail screen, a phone call
 * or a presenter request. Two fields drive every list request. type picks the presenter method:
 * getOrder, getCarOrder or getConOrder. pageNumber decides, in onSucess, whether a result replaces
 * the list or is appended to it. Pull to refresh, a RESULT_OK from the detail screen, a finished
 * cancel, CloseEvent and OrdersEvent all reset to page 1 and request again. Most of those paths
 * then post a CountEvent.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.blankj.utilcode.util.PhoneUtils;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.OrderAdapter;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.bean.RatioBean;
import com.drametor.mucktransportapp.config.OrderStatus;
import com.drametor.mucktransportapp.di.component.DaggerOrderComponent;
import com.drametor.mucktransportapp.event.CloseEvent;
import com.drametor.mucktransportapp.event.CountEvent;
import com.drametor.mucktransportapp.event.OrdersEvent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.OrderContract;
import com.drametor.mucktransportapp.mvp.presenter.OrderPresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrderInfoActivity;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes three roles. As OrderContract.View it receives presenter results: onSucess, getProprotion,
 * cancel, selectContact, startNav and sureArrive. As OrderAdapter.OrderCallBack it handles row
 * buttons through onState and call. As INaviInfoCallback it is handed to the AMap route page.
 */
public class TakeFragment extends BaseFragment<OrderPresenter> implements OrderContract.View, OrderAdapter.OrderCallBack, INaviInfoCallback {
    /**
     * Set in onCreateView and released in onDestroyView; ButterKnife nulls the bound views on
     * unbind.
     */
    Unbinder unbinder;

    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    /**
     * Page of the last list request. Load-more increments it and every reload path resets it to 1.
     * onSucess reads it to choose between replacing and appending, so it must be set before the
     * request goes out.
     */
    private int pageNumber = 1;
    /**
     * Replaced in initData by the "status" argument; the default only stands if that argument is
     * missing.
     */
    private int orderStatus = 2;
    /**
     * 0, 1 or 2, taken from the "type" argument. With any other value no list request is ever
     * made.
     */
    private int type = 0;

    private OrderAdapter orderAdapter;

    /**
     * Order from the latest onState call. getProprotion reads its id and money later, so that
     * callback acts on whichever row was tapped last.
     */
    OrderBean orderBean;

    /**
     * Sole place the arguments are attached; initData calls getArguments() directly, so creating
     * the fragment any other way leaves it null.
     */
    public static TakeFragment newInstance(int type, int status) {
        TakeFragment fragment = new TakeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both values come from the bundle built by newInstance and fix this tab's list for its
        // whole life.
        type = getArguments().getInt("type");
        orderStatus = getArguments().getInt("status");
        RefreshUtils.initList(lvOrder, 1);
        orderAdapter = new OrderAdapter();
        RefreshUtils.noEmpty(orderAdapter, lvOrder);
        orderAdapter.setType(type);
        orderAdapter.setOrderCallBack(this);
        lvOrder.setAdapter(orderAdapter);
        // First load of page 1 for this tab; the same three-way dispatch is repeated in every
        // reload path below.
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
        swipeOrder.setOnRefreshListener(() -> {
            // Ends the adapter's load-more state before going back to page 1. The true argument is
            // the adapter's hide-footer flag.
            orderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            if (type == 0) {
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (type == 1) {
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (type == 2) {
                mPresenter.getConOrder(pageNumber, orderStatus);
            }
            // Posted after the request is sent, not after it returns; the handlers below post it
            // the same way.
            EventBus.getDefault().post(new CountEvent());
        });
        orderAdapter.setOnLoadMoreListener(() -> {
            // Stops the refresh spinner so both indicators are not active while a next page loads.
            swipeOrder.setRefreshing(false);
            // Moves to the next page before requesting it. For example, after page 1 the next
            // scroll to the end asks for page 2, and onSucess appends.
            pageNumber++;
            if (type == 0) {
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (type == 1) {
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (type == 2) {
                mPresenter.getConOrder(pageNumber, orderStatus);
            }
        }, lvOrder);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Adds nothing to the base behaviour; visibility is not used to trigger loading.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Ends both the progress dialog shown by DialogUtils.showWithStatus and the swipe spinner; it
     * is the only place either is cleared.
     */
    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
        // swipeOrder is null after onDestroyView has unbound the views, so a late presenter
        // callback must not touch it.
        if (swipeOrder != null) {
            swipeOrder.setRefreshing(false);
        }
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
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view through initView; binding has to follow so lvOrder and
        // swipeOrder are set before they are used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the views are released last.
        unbinder.unbind();
    }

    @Override
    public void onState(int type, OrderBean orderBean, String action) {
        // Saved first so getProprotion can compute a cancel amount for this same order.
        this.orderBean = orderBean;
        if (type == 0) {
            if (action.equals("联系司机")) {
                if (TextUtils.isEmpty(orderBean.getPhone())) {
                    MyToast.show("暂无联系人");
                    return;
                }
                ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, dialog -> {
                    // Without the CALL_PHONE grant the confirm button asks for it and does not
                    // call yet.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(orderBean.getPhone());
                });
            } else if (action.equals("确认发货")) {
                // Opens the detail screen only for goods users or holders of permission "2";
                // isCome false separates this from the receive branch below.
                if (AuthManager.isGoods() || AuthManager.checkPermission("2")) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("id", orderBean.getId() + "");
                    intent.putExtra("isList", true);
                    intent.putExtra("isCome", false);
                    intent.putExtra("type", type);
                    // Request code 1001 is what onActivityResult checks before reloading.
                    startActivityForResult(intent, 1001);
                } else {
                    MyToast.show("暂无权限");
                }
            } else if (action.equals("收货确认")) {
                if (AuthManager.isGoods() || AuthManager.checkPermission("3") || AuthManager.checkPermission("10")) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("id", orderBean.getId() + "");
                    intent.putExtra("isList", true);
                    intent.putExtra("isCome", true);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1001);
                } else {
                    MyToast.show("暂无权限");
                }
            } else if (action.equals("撤单")) {
                // Cancelling takes two steps. While is_call is 0 the user is sent to contact the
                // other party first. After that, the same button shows the plain cancel
                // confirmation.
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        // Flagged locally before calling isCall, so the next tap on this row
                        // reaches the confirmation branch without a reload.
                        orderBean.setIs_call(1);
                        mPresenter.isCall(orderBean.getId() + "", orderBean);
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> {
                        // This branch passes "0" as cancel's second argument; getProprotion passes
                        // an amount computed from the order's money instead.
                        mPresenter.cancel(orderBean.getId() + "", "0");
                    });
                }
            }
        } else if (type == 1) {
            if (action.equals("发货人")) {
                // When the order has no goods side task the tap does nothing and shows no message.
                if (orderBean.getGoods_side_task() != null) {
                    if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                        MyToast.show("暂无发货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                }
            } else if (action.equals("收货人")) {
                if (orderBean.getGoods_side_task() != null) {
                    if (orderBean.getGoods_side_task().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                } else if (orderBean.getConsumptive_task() != null) {
                    if (orderBean.getConsumptive_task().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                }
            } else if (action.equals("确认到达")) {
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, dialog -> {
                    // Progress dialog stays up until the presenter calls hideLoading.
                    DialogUtils.showWithStatus(getActivity());
                    mPresenter.carChange(orderBean.getId() + "");
                });
            } else if (action.equals("导航")) {
                // Building navigation parameters is left to the presenter; this fragment only
                // opens the route page in startNav.
                mPresenter.nav(orderBean);
            } else if (action.equals("确认送达")) {
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, dialog -> {
                    DialogUtils.showWithStatus(getActivity());
                    mPresenter.sureSend(orderBean.getId() + "");
                });
            } else if (action.equals("再来一单")) {
                // order_type 0 always reopens the goods task page. order_type 1 chooses by
                // order_stage, and any other stage or type does nothing.
                if (orderBean.getOrder_type() == 0) {//普通
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", orderBean.getGoods_side_task_id());
                    UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                } else if (orderBean.getOrder_type() == 1) {//渣土
                    if (orderBean.getOrder_stage() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", orderBean.getGoods_side_task_id());
                        UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                    } else if (orderBean.getOrder_stage() == 1) {
                        Bundle bundle = new Bundle();
                        // The consumptive task id is held as a string and parsed here. A
                        // non-numeric value throws NumberFormatException.
                        bundle.putInt("id", Integer.valueOf(orderBean.getConsumptive_task_id()));
                        UIUtils.jumpToPage(AbsorptiveActivity.class, bundle);
                    }
                }
            } else if (action.equals("撤单")) {
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        orderBean.setIs_call(1);
                        mPresenter.isCall(orderBean.getId() + "", orderBean);
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> {
                        mPresenter.cancel(orderBean.getId() + "", "0");
                    });
                }
            }
        } else if (type == 2) {
            // Both labels open the same detail screen. Access requires absorptive users or any one
            // of permissions "2", "10" or "3".
            if (action.equals("确认卸货") || action.equals("确认收货")) {
                if (AuthManager.isAbsorptive() ||
                        AuthManager.checkPermission("2") ||
                        AuthManager.checkPermission("10") ||
                        AuthManager.checkPermission("3")) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("id", orderBean.getId() + "");
                    intent.putExtra("isList", true);
                    intent.putExtra("isCome", true);
                    // isCon is sent only from this branch, marking the detail screen as opened
                    // from the type 2 list.
                    intent.putExtra("isCon", true);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1001);
                } else {
                    MyToast.show("暂无权限");
                }
            } else if (action.equals("撤单")) {
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        orderBean.setIs_call(1);
                        mPresenter.isCall(orderBean.getId() + "", orderBean);
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> {
                        mPresenter.cancel(orderBean.getId() + "", "0");
                    });
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled detail screen or any other request code leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            pageNumber = 1;
            if (type == 0) {
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (type == 1) {
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (type == 2) {
                mPresenter.getConOrder(pageNumber, orderStatus);
            }
            EventBus.getDefault().post(new CountEvent());
        }
    }

    @Override
    public void onSucess(List<OrderBean> orderBeans) {
        if (pageNumber == 1) {//刷新
            orderAdapter.setNewData(orderBeans);
            orderAdapter.disableLoadMoreIfNotFullPage();
        } else {//加载
            // An empty or null later page ends paging and returns early, so loadMoreComplete is
            // skipped and the end state stays.
            if (orderBeans == null || orderBeans.size() == 0) {
                orderAdapter.loadMoreEnd();
                return;
            }
            orderAdapter.addData(orderBeans);
        }
        // Releases the adapter's loading flag so the next scroll to the end can load again.
        orderAdapter.loadMoreComplete();
    }

    /**
     * Turns the elapsed minutes for the order into a ratio from a table of thresholds, then
     * cancels with the order's money times that ratio. A table with fewer than two entries leaves
     * the ratio at 0.
     */
    @Override
    public void getProprotion(Proportion proportion) {
        //获取时间段
        long minutes = TimeUtils.getDisTime("", proportion.getTime());
        double time = 0;
        // Example: thresholds 0, 30, 60 with ratios 0.1, 0.2, 0.5. At 45 minutes the pair (0, 30)
        // fails and neither bound check fires. The pair (30, 60) then matches, giving 0.2. At 70
        // minutes the first pair fails and the last-entry check gives 0.5.
        for (int i = 0; i < proportion.getList().size(); i++) {
            if (i + 1 < proportion.getList().size()) {
                RatioBean ratioBean0 = proportion.getList().get(i);
                RatioBean ratioBean1 = proportion.getList().get(i + 1);
                if (ratioBean0.getMinutes() < ratioBean1.getMinutes() && minutes >= ratioBean0.getMinutes() && minutes < ratioBean1.getMinutes()) {
                    time = ratioBean0.getProportion();
                    break;
                }
                // These bound checks use the first and last entries. They run only after the pair
                // at i has failed to match, so a value below the first entry stops with 0 and a
                // value from the last entry on takes the last ratio.
                if (minutes < proportion.getList().get(0).getMinutes()) {
                    break;
                } else if (minutes >= proportion.getList().get(proportion.getList().size() - 1).getMinutes()) {
                    time = proportion.getList().get(proportion.getList().size() - 1).getProportion();
                    break;
                }
            }
        }
        // The product is formatted by UIUtils.getMoneys. Under the example above, money 100 at 45
        // minutes becomes 100 × 0.2.
        mPresenter.cancel(orderBean.getId() + "", UIUtils.getMoneys(orderBean.getMoney() * time));
    }

    @Override
    public void cancel() {
        pageNumber = 1;
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
        EventBus.getDefault().post(new CountEvent());
    }

    @Override
    public void selectContact(ContactListBean contactBean) {
        ConfirmDialog.showDialog(getActivity(), "联系发货人", contactBean.getPhone(), "取消", "确定", null, dialog -> {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            PhoneUtils.call(contactBean.getPhone());
        });
    }

    @Override
    public void startNav(AmapNaviParams amapNaviParams) {
        /**
         * 打开导航引导页面。
         * 参数1：应用上下文Context
         * 参数2：传入算路参数
         * 参数3：传入INaviInfoCallback的对象
         */
        AmapNaviPage.getInstance().showRouteActivity(getActivity().getApplicationContext(), amapNaviParams, this);
    }

    @Override
    public void call(OrderBean orderBean) {
        if (type == 0) {
            if (TextUtils.isEmpty(orderBean.getPhone())) {
                MyToast.show("暂无联系人");
                return;
            }
            ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(orderBean.getPhone());
                }
            });
        } else if (type == 1) {
            // In the ordinary loading stage every status, including ones not named, shows the
            // delivery contact list.
            if (orderBean.getOrder_type() == 0) {//普通订单
                if (orderBean.getOrder_stage() == 0) {//发货
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }
                } else {//卸货
                    // In the ordinary unloading stage only TAKE shows the receiver list, with the
                    // consumptive task as fallback. ARRIVE, DELIVER and any other status show the
                    // delivery contacts.
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getReceiving_contact() == null) {
                                MyToast.show("暂无收货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                        } else if (orderBean.getConsumptive_task() != null) {
                            if (orderBean.getConsumptive_task().getReceiving_contact() == null) {
                                MyToast.show("暂无收货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }
                }
            } else {//渣土
                if (orderBean.getOrder_stage() == 0) {//装车
                    if (orderBean.getGoods_side_task() != null) {
                        if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                            MyToast.show("暂无发货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                    }
                } else {//卸货
                    if (orderBean.getGoods_side_task() != null) {
                        if (orderBean.getGoods_side_task().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                    } else if (orderBean.getConsumptive_task() != null) {
                        if (orderBean.getConsumptive_task().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                    }
                }
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(orderBean.getPhone())) {
                MyToast.show("暂无联系人");
                return;
            }
            ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(orderBean.getPhone());
                }
            });
        }
    }

    @Override
    public void sureArrive() {//确认到达
        pageNumber = 1;
        mPresenter.getCarOrder(pageNumber, orderStatus);
        EventBus.getDefault().post(new CountEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        pageNumber = 1;
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
        EventBus.getDefault().post(new CountEvent());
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
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Subscribe
    public void onEvent(OrdersEvent event) {
        Integer status = event.getStatus();
        // Status 4 clears the list locally without a request. Any other status resets pageNumber
        // to 1 and reloads, only in the tab whose orderStatus equals it.
        if (status == OrderStatus.CANCLE) {
            // The cancel status clears every subscribed tab, whatever its own orderStatus.
            orderAdapter.setNewData(new ArrayList<>());
        } else {
            // A status meant for another tab leaves pageNumber and the list untouched, since none
            // of the type checks below will match either.
            if (status == orderStatus) {
                pageNumber = 1;
            }
            if (type == 0 && status == orderStatus) {
                mPresenter.getOrder(pageNumber, status);
            } else if (type == 1 && status == orderStatus) {
                mPresenter.getCarOrder(pageNumber, status);
            } else if (type == 2 && status == orderStatus) {
                mPresenter.getConOrder(pageNumber, status);
            }
        }
    }
}

/*
 * Shows one paged list of orders and turns taps on each row's action buttons into dialogs, screen
 * launches or presenter requests. The type argument picks which presenter query fills the list
 * (getOrder, getCarOrder or getConOrder) and which actions onState and call handle; the status
 * argument filters every query. Pull-to-refresh, a RESULT_OK from the order screen, cancel,
 * CloseEvent and a matching OrdersEvent all reset pageNumber to 1 and query again, and load-more
 * asks for the next page. onSucess then replaces or appends rows based on pageNumber.
 * getProprotion cancels the order kept in the orderBean field, so onState must have stored one
 * first.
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
 * Acts as the MVP view for OrderPresenter, as the adapter's OrderCallBack for row buttons, and as
 * the INaviInfoCallback for the AMap route page opened in startNav.
 */
public class AllFragment extends BaseFragment<OrderPresenter> implements OrderContract.View, OrderAdapter.OrderCallBack, INaviInfoCallback {
    /**
     * Bound in onCreateView and cleared by unbind in onDestroyView, so callbacks that can arrive
     * after the view is gone check it for null first.
     */
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    /**
     * Set in onCreateView and released in onDestroyView; it keeps the binding for exactly one view
     * lifetime.
     */
    Unbinder unbinder;
    private OrderAdapter orderAdapter;
    /**
     * 1-based page of the latest request, shared by the loaders and onSucess. For example, after
     * two load-more pulls it is 3; any refresh path sets it back to 1, so onSucess replaces the
     * rows.
     */
    private int pageNumber = 1;
    /**
     * Status filter from the arguments. It is sent with every query and compared with the status
     * carried by an OrdersEvent.
     */
    private int orderStatus = 0;
    /**
     * 0, 1 or 2 select the query and the action set. Any other value matches no branch, so no
     * request is made and the list stays empty.
     */
    private int type = 0;

    /**
     * Stores both values in the arguments bundle under "type" and "status". Android keeps fragment
     * arguments across re-creation, and initData reads them back from there.
     */
    public static AllFragment newInstance(int type, int status) {
        AllFragment fragment = new AllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the Dagger component with this fragment as its view; the mPresenter used throughout
     * comes from this injection.
     */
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
        // Inflated without attaching to the container; ButterKnife binds its views in
        // onCreateView.
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the values stored by newInstance. They must be set before the adapter is
        // configured and before the first query below.
        type = getArguments().getInt("type");
        orderStatus = getArguments().getInt("status");
        RefreshUtils.initList(lvOrder, 1);
        orderAdapter = new OrderAdapter();
        RefreshUtils.noEmpty(orderAdapter, lvOrder);
        orderAdapter.setType(type);
        // Registers this fragment so the adapter's button taps reach onState and call.
        orderAdapter.setOrderCallBack(this);
        lvOrder.setAdapter(orderAdapter);
        // First load of page 1, using the query that matches type.
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
        // On pull-to-refresh, load-more is ended first and the page is reset to 1, so the reply
        // replaces the list. A CountEvent is posted on every pull.
        swipeOrder.setOnRefreshListener(() -> {
            orderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            if (type == 0) {
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (type == 1) {
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (type == 2) {
                mPresenter.getConOrder(pageNumber, orderStatus);
            }
            EventBus.getDefault().post(new CountEvent());
        });
        // Load-more stops the refresh spinner and advances pageNumber before querying. onSucess
        // then appends the reply, or ends load-more when it is empty.
        orderAdapter.setOnLoadMoreListener(() -> {
            swipeOrder.setRefreshing(false);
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
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 是否需要注册 EventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the loading dialog opened by DialogUtils.showWithStatus in the arrival and
        // delivery confirmations, and stops the pull spinner if the view still exists.
        DialogUtils.disMissDialog();
        if (null != swipeOrder) {
            swipeOrder.setRefreshing(false);
        }
    }

    /**
     * 显示信息
     *
     * @param message message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is built.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that super returns; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound fields, which is why swipeOrder is checked for
        // null in hideLoading and in the OrdersEvent handler.
        unbinder.unbind();
    }

    /**
     * The last order tapped in onState. getProprotion and the cancel dialogs act on it; call does
     * not update it.
     */
    OrderBean orderBean;

    /**
     * The type parameter shadows the field, so the branches and the "type" extra follow the value
     * the adapter passes. text is the tapped button label, matched by exact equality: unknown
     * labels do nothing, and a null label throws.
     */
    @Override
    public void onState(int type, OrderBean orderBean, String text) {
        this.orderBean = orderBean;
        if (type == 0) {
            // Type 0 handles contacting the driver, confirming shipment, confirming receipt and
            // cancelling. An empty phone only shows a toast.
            if (text.equals("联系司机")) {
                if (TextUtils.isEmpty(orderBean.getPhone())) {
                    MyToast.show("暂无联系人");
                } else {
                    ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, dialog -> {
                        // Without CALL_PHONE the tap asks for it and does not call yet.
                        if (ActivityCompat.checkSelfPermission(AllFragment.this.getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AllFragment.this.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        PhoneUtils.call(orderBean.getPhone());
                    });
                }
            } else if (text.equals("确认发货")) {
                // Needs isGoods or permission "2". It opens the order screen with isCome false;
                // request code 1001 makes onActivityResult reload the list when that screen
                // returns RESULT_OK.
                if (AuthManager.isGoods() || AuthManager.checkPermission("2")) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    // The numeric id is turned into a String by concatenation, because the extra
                    // is read as a string id.
                    intent.putExtra("id", orderBean.getId() + "");
                    intent.putExtra("isList", true);
                    intent.putExtra("isCome", false);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1001);
                } else {
                    MyToast.show("暂无权限");
                }
            } else if (text.equals("收货确认")) {
                // Receipt needs isGoods or permission "3" or "10"; it opens the same screen as
                // shipment but with isCome true.
                if (AuthManager.isGoods() || (AuthManager.checkPermission("3") || AuthManager.checkPermission("10"))) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("id", orderBean.getId() + "");
                    intent.putExtra("isList", true);
                    intent.putExtra("isCome", true);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1001);
                } else {
                    MyToast.show("暂无权限");
                }
            } else if (text.equals("撤单")) {
                // Cancelling goes through two steps. While getIs_call is 0, the dialog asks the
                // user to contact the other side and reports that through isCall. Once it is 1,
                // the dialog confirms and cancels with "0" as the second argument.
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            // The flag is set on the local bean before the request, so a second
                            // tap on the same row opens the confirm-cancel dialog even before the
                            // list reloads.
                            orderBean.setIs_call(1);
                            mPresenter.isCall(orderBean.getId() + "", orderBean);
                        }
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            mPresenter.cancel(orderBean.getId() + "", "0");
                        }
                    });
                }
            }
        } else if (type == 1) {
            // Type 1 shipper contact: the presenter receives the goods-side delivery contact list.
            // A null goods-side task does nothing at all, with no toast.
            if (text.equals("发货人")) {
                if (orderBean.getGoods_side_task() != null) {
                    if (orderBean.getGoods_side_task().getDelivery_contact() != null) {
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                    } else {
                        MyToast.show("暂无发货人");
                    }
                }
            } else if (text.equals("收货人")) {
                // The receiver contact prefers the goods-side task and falls back to the
                // consumptive task only when the goods-side task is null.
                if (orderBean.getGoods_side_task() != null) {
                    if (orderBean.getGoods_side_task().getReceiving_contact() != null) {
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                    } else {
                        MyToast.show("暂无收货人");
                    }
                } else if (orderBean.getConsumptive_task() != null) {
                    if (orderBean.getConsumptive_task().getReceiving_contact() != null) {
                        mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                    } else {
                        MyToast.show("暂无收货人");
                    }
                }
            } else if (text.equals("确认到达")) {
                // After the user confirms, the loading dialog opens before carChange is sent;
                // hideLoading closes it.
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        DialogUtils.showWithStatus(getActivity());
                        mPresenter.carChange(orderBean.getId() + "");
                    }
                });
            } else if (text.equals("导航")) {
                // Route building is left to the presenter; startNav is the view method that opens
                // the AMap route page from a set of parameters.
                mPresenter.nav(orderBean);
            } else if (text.equals("确认送达")) {
                // Uses the same confirm-then-loading flow as arrival, but sends sureSend.
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        DialogUtils.showWithStatus(getActivity());
                        mPresenter.sureSend(orderBean.getId() + "");
                    }
                });
            } else if (text.equals("再来一单")) {
                // Reordering opens the goods page with goods_side_task_id for order_type 0. For
                // order_type 1, it chooses by order_stage: 0 opens the goods page, and 1 opens
                // AbsorptiveActivity with the consumptive task id. Any other type or stage does
                // nothing.
                if (orderBean.getOrder_type() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", orderBean.getGoods_side_task_id());
                    UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                } else if (orderBean.getOrder_type() == 1) {
                    if (orderBean.getOrder_stage() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", orderBean.getGoods_side_task_id());
                        UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle);
                    } else if (orderBean.getOrder_stage() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", Integer.valueOf(orderBean.getConsumptive_task_id()));
                        UIUtils.jumpToPage(AbsorptiveActivity.class, bundle);
                    }
                }
            } else if (text.equals("撤单")) {
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            orderBean.setIs_call(1);
                            mPresenter.isCall(orderBean.getId() + "", orderBean);
                        }
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            mPresenter.cancel(orderBean.getId() + "", "0");
                        }
                    });
                }
            }
        } else if (type == 2) {
            // Type 2 treats the unload and receipt labels alike. It needs isAbsorptive or
            // permission "2", and adds isCon true to the extras used for receipt.
            if (text.equals("确认卸货") || text.equals("确认收货")) {
                if (AuthManager.isAbsorptive() || AuthManager.checkPermission("2")) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("id", orderBean.getId() + "");
                    intent.putExtra("isList", true);
                    intent.putExtra("isCome", true);
                    intent.putExtra("isCon", true);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1001);
                } else {
                    MyToast.show("暂无权限");
                }
            } else if (text.equals("撤单")) {
                // The cancel flow is the same two-step one as for types 0 and 1.
                if (orderBean.getIs_call() == 0) {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            orderBean.setIs_call(1);
                            mPresenter.isCall(orderBean.getId() + "", orderBean);
                        }
                    });
                } else {
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            mPresenter.cancel(orderBean.getId() + "", "0");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 returning RESULT_OK reloads page 1 and posts a CountEvent. A cancelled
        // return leaves the list and the page number unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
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
    }

    @Override
    public void onSucess(List<OrderBean> orderListBeans) {
        // Page 1 replaces the rows, even with an empty reply, and turns load-more off when the
        // rows do not fill the screen. Later pages append. For example, if page 3 comes back
        // empty, loadMoreEnd is called and the early return skips loadMoreComplete.
        if (pageNumber == 1) {
            orderAdapter.setNewData(orderListBeans);
            orderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (orderListBeans == null || orderListBeans.size() == 0) {
                orderAdapter.loadMoreEnd();
                return;
            }
            orderAdapter.addData(orderListBeans);
        }
        orderAdapter.loadMoreComplete();
    }

    @Override
    public void getProprotion(Proportion proportion) {
        // pick the cancellation ratio for the elapsed time and cancel with the resulting amount
        long times = TimeUtils.getDisTime("", proportion.getTime());
        double ratio = 0;
        // Picks the proportion of the first adjacent pair of entries whose minutes surround the
        // elapsed time (lower bound inclusive), taking the lower entry's proportion. For example, with
        // minutes 10, 30, 60 and proportions 0.1, 0.2, 0.5: an elapsed time of 20 gives 0.1, 45
        // gives 0.2, 90 gives 0.5, and 5 gives 0. An empty list or a single entry never enters the
        // pair logic, so the proportion stays 0.
        for (int i = 0; i < proportion.getList().size(); i++) {
            int next = i + 1;
            if (next < proportion.getList().size()) {
                RatioBean ratioBean = proportion.getList().get(i);
                RatioBean ratioBean2 = proportion.getList().get(next);
                if (ratioBean.getMinutes() < ratioBean2.getMinutes()) {
                    if (times >= ratioBean.getMinutes() && times < ratioBean2.getMinutes()) {
                        ratio = ratioBean.getProportion();
                        break;
                    }
                }
                if (times < proportion.getList().get(0).getMinutes()) {
                    break;
                }
                if (times >= proportion.getList().get(proportion.getList().size() - 1).getMinutes()) {
                    ratio = proportion.getList().get(proportion.getList().size() - 1).getProportion();
                    break;
                }
            }
        }
        // The amount is the order money times the chosen ratio, formatted by UIUtils.getMoneys.
        // For example, money 200 with ratio 0.2 gives 40, and a ratio of 0 gives 0. orderBean must
        // already hold the order tapped in onState.
        mPresenter.cancel(orderBean.getId() + "", UIUtils.getMoneys(orderBean.getMoney() * ratio));
    }

    /**
     * Runs after a cancellation succeeds. It reloads page 1 for the current type and posts a
     * CountEvent so the cancelled order leaves the list.
     */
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
    public void selectContact(ContactListBean bean) {
        // The presenter hands back the contact the user picked from the list. If CALL_PHONE is not
        // granted, the tap only requests it with code 1 and nothing is dialled until a later tap.
        ConfirmDialog.showDialog(getActivity(), "联系发货人", bean.getPhone(), "取消", "确定", null, dialog -> {
            if (ActivityCompat.checkSelfPermission(AllFragment.this.getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AllFragment.this.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            PhoneUtils.call(bean.getPhone());
        });
    }

    @Override
    public void startNav(AmapNaviParams amapNaviParams) {
        // Passes the application context and this fragment as the callback; the callback methods
        // below take no action.
        AmapNaviPage.getInstance().showRouteActivity(getActivity().getApplicationContext(), amapNaviParams, this);
    }

    /**
     * Unlike onState, this dispatches on the type field. Types 0 and 2 dial the order's own phone,
     * and type 1 opens a contact list through the presenter.
     */
    @Override
    public void call(OrderBean orderBean) {
        if (type == 0) {
            if (TextUtils.isEmpty(orderBean.getPhone())) {
                MyToast.show("暂无联系人");
            } else {
                ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        if (ActivityCompat.checkSelfPermission(AllFragment.this.getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AllFragment.this.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        PhoneUtils.call(orderBean.getPhone());
                    }
                });
            }
        } else if (type == 1) {
            // Order type 0 with stage 0 uses the shipper contact for every orderBean. At later
            // stages, status 2 switches to the receiver, preferring the goods-side task over the
            // consumptive task. Other order types use the shipper at stage 0 and the receiver
            // otherwise.
            if (orderBean.getOrder_type() == 0) {
                if (orderBean.getOrder_stage() == 0) {
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() != null) {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            } else {
                                MyToast.show("暂无发货人");
                            }
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() != null) {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            } else {
                                MyToast.show("暂无发货人");
                            }
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() != null) {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            } else {
                                MyToast.show("暂无发货人");
                            }
                        }
                    } else {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() != null) {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            } else {
                                MyToast.show("暂无发货人");
                            }
                        }
                    }
                } else {
                    // Outside stage 0, only OrderStatus.TAKE reaches the receiver contacts.
                    // ARRIVE, DELIVER and every other status use the shipper list, and the four
                    // status branches at stage 0 all give the shipper list.
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() != null) {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            } else {
                                MyToast.show("暂无发货人");
                            }
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getReceiving_contact() != null) {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                            } else {
                                MyToast.show("暂无收货人");
                            }
                        } else if (orderBean.getConsumptive_task() != null) {
                            if (orderBean.getConsumptive_task().getReceiving_contact() != null) {
                                mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                            } else {
                                MyToast.show("暂无收货人");
                            }
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() != null) {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            } else {
                                MyToast.show("暂无发货人");
                            }
                        }
                    } else {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() != null) {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            } else {
                                MyToast.show("暂无发货人");
                            }
                        }
                    }
                }
            } else {
                if (orderBean.getOrder_stage() == 0) {
                    if (orderBean.getGoods_side_task() != null) {
                        if (orderBean.getGoods_side_task().getDelivery_contact() != null) {
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        } else {
                            MyToast.show("暂无发货人");
                        }
                    }
                } else {
                    if (orderBean.getGoods_side_task() != null) {
                        if (orderBean.getGoods_side_task().getReceiving_contact() != null) {
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                        } else {
                            MyToast.show("暂无收货人");
                        }
                    } else if (orderBean.getConsumptive_task() != null) {
                        if (orderBean.getConsumptive_task().getReceiving_contact() != null) {
                            mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                        } else {
                            MyToast.show("暂无收货人");
                        }
                    }
                }
            }
        } else if (type == 2) {
            // Type 2 uses the same phone dialog and permission flow as type 0.
            if (TextUtils.isEmpty(orderBean.getPhone())) {
                MyToast.show("暂无联系人");
            } else {
                ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        if (ActivityCompat.checkSelfPermission(AllFragment.this.getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AllFragment.this.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        PhoneUtils.call(orderBean.getPhone());
                    }
                });
            }
        }
    }

    @Override
    public void sureArrive() {
        // Reloads through getCarOrder whatever the type field holds. In this file, the
        // confirmations that open the loading dialog are only offered in the type 1 branch of
        // onState.
        pageNumber = 1;
        mPresenter.getCarOrder(pageNumber, orderStatus);
        EventBus.getDefault().post(new CountEvent());
    }

    @Override
    public void killMyself() {

    }

    /**
     * From here to getCustomNaviBottomView and the methods after it, the INaviInfoCallback methods
     * do nothing, so events from the navigation page never change this list.
     */
    @Override
    public void onArrivedWayPoint(int i) {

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
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    /**
     * Delivered on the main thread because it starts a query and posts a CountEvent. Every
     * registered instance reloads page 1 with its own type and status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent orderEvent) {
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

    /**
     * Without a thread mode, EventBus delivers this on the posting thread. Since it touches views,
     * the event must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(OrdersEvent orderEvent) {
        Integer status = orderEvent.getStatus();
        if (status == OrderStatus.CANCLE) {
            // A CANCLE status clears the rows in every registered instance, whatever its
            // orderStatus, and starts no reload.
            orderAdapter.setNewData(new ArrayList<>());
        } else {
            // Only the instance whose orderStatus equals the event's status, and whose view still
            // exists, resets pageNumber, shows the spinner and issues a request. The comparison
            // unboxes the Integer, so values are compared, not references.
            if (status != orderStatus || null == swipeOrder) {
                return;
            }
            // Shows the spinner by hand, because this reload does not come from a pull gesture;
            // hideLoading turns it off.
            swipeOrder.setRefreshing(true);
            pageNumber = 1;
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

/*
 * Shows one paged list of orders and handles the actions on its rows. The list kind (type) and
 * status come from the fragment arguments and pick one of three presenter fetches.
 * Pull-to-refresh, results from screens opened with request code 1001, presenter callbacks and
 * EventBus events all reload page 1. Load-more asks for the next page, and onSucess uses
 * pageNumber to decide whether to replace the list or append to it. Row taps reach onState and
 * call, which open dialogs and screens or call the presenter. onState also stores the tapped order
 * in orderBean, which getProprotion reads later, so a cancel amount always refers to the most
 * recently tapped row.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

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
 * Acts as the MVP view for OrderPresenter, the row callback for OrderAdapter and the listener for
 * the AMap navigation page started in startNav.
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View, OrderAdapter.OrderCallBack, INaviInfoCallback {
    private OrderAdapter orderAdapter;
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    /**
     * Shared by refresh, load-more and onSucess. A value of 1 makes onSucess replace the list, and
     * anything higher makes it append.
     */
    private int pageNumber = 1;
    Unbinder unbinder;
    /**
     * Overwritten from the "status" argument in initData and passed unchanged to every fetch.
     */
    private int orderStatus = 3;
    /**
     * Overwritten from the "type" argument in initData. Only 0, 1 and 2 trigger a fetch, and any
     * other value leaves the list unloaded.
     */
    private int type = 0;
    /**
     * Set by onState on each row action. getProprotion uses it to find the order id and money.
     */
    OrderBean orderBean;
    /**
     * initData reads the "type" and "status" keys stored here, so the fragment needs arguments
     * built by this method.
     */
    public static OrderFragment newInstance(int type, int status){
        OrderFragment orderFragment=new OrderFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached to the container by the
        // fragment manager, not here.
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        this.orderStatus = getArguments().getInt("status");
        RefreshUtils.initList(lvOrder, 1);
        orderAdapter = new OrderAdapter();
        RefreshUtils.noEmpty(orderAdapter, lvOrder);
        orderAdapter.setType(type);
        orderAdapter.setOrderCallBack(this);
        lvOrder.setAdapter(orderAdapter);
        // The initial load uses pageNumber 1. Type 0 uses getOrder, 1 uses getCarOrder and 2 uses
        // getConOrder, and the same three-way choice repeats in every reload below.
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }

        // Pull-to-refresh ends any load-more in progress before it resets to page 1, so a late
        // next-page result is not mixed into the fresh list. It also posts CountEvent for
        // listeners that track order counts.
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
        // Load-more stops the refresh spinner and advances the page before fetching. For example,
        // after page 1 has loaded, scrolling to the end sets pageNumber to 2, and onSucess then
        // appends the result.
        orderAdapter.setOnLoadMoreListener(() -> {
            swipeOrder.setRefreshing(false);
            pageNumber += 1;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
        if (swipeOrder != null)
            swipeOrder.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSucess(List<OrderBean> data) {
        if (pageNumber == 1) {
            orderAdapter.setNewData(data);
            orderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (data == null || data.size() == 0) {
                orderAdapter.loadMoreEnd();
                return;
            }
            orderAdapter.addData(data);
        }
        orderAdapter.loadMoreComplete();
    }

    @Override
    public void onState(int type, OrderBean orderBean, String state) {
        this.orderBean = orderBean;
        if (type == 0) {
            if (state.equals("联系司机")) {
                if (!TextUtils.isEmpty(orderBean.getPhone())) {
                    ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            // The call is placed only when CALL_PHONE is granted; otherwise the
                            // tap asks for it.
                            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            PhoneUtils.call(orderBean.getPhone());
                        }
                    });
                } else {
                    MyToast.show("暂无联系人");
                }
            } else if (state.equals("确认发货")) {
                if (AuthManager.isGoods() || AuthManager.checkPermission("2")) {
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("id", orderBean.getId() + "");
                    intent.putExtra("isList", true);
                    intent.putExtra("isCome", false);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1001);
                } else {
                    MyToast.show("暂无权限");
                }

            } else if (state.equals("收货确认")) {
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

            } else if (state.equals("撤单")) {
                if (orderBean.getIs_call() == 0) {//未联系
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
        } else if (type == 1) {
            // The contact list goes to presenter.deliveryContact, which can return a pick through
            // selectContact. A null goods_side_task produces no message and no action.
            if (state.equals("发货人")) {
                if (orderBean.getGoods_side_task() != null) {
                    if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                        MyToast.show("暂无发货人");
                    } else {
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                    }
                }
            } else if (state.equals("收货人")) {
                if (orderBean.getGoods_side_task() != null) {
                    if (orderBean.getGoods_side_task().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                    } else {
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                    }
                } else if (orderBean.getConsumptive_task() != null) {
                    if (orderBean.getConsumptive_task().getReceiving_contact() == null) {
                        MyToast.show("暂无收货人");
                    } else {
                        mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                    }
                }
            } else if (state.equals("确认到达")) {
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        DialogUtils.showWithStatus(getActivity());
                        mPresenter.carChange(orderBean.getId() + "");
                    }
                });
            } else if (state.equals("导航")) {
                // The presenter builds the navigation parameters and hands them back through
                // startNav.
                mPresenter.nav(orderBean);
            } else if (state.equals("确认送达")) {
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        DialogUtils.showWithStatus(getActivity());
                        mPresenter.sureSend(orderBean.getId() + "");
                    }
                });
            } else if (state.equals("再来一单")) {
                if (orderBean.getOrder_type() == 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("id", orderBean.getGoods_side_task_id());
                    UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle1);
                } else if (orderBean.getOrder_type() == 1) {
                    if (orderBean.getOrder_stage() == 0) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("id", orderBean.getGoods_side_task_id());
                        UIUtils.jumpToPage(FindGoodsInfoActivity.class, bundle1);
                    } else if (orderBean.getOrder_stage() == 1) {
                        Bundle bundle1 = new Bundle();
                        // consumptive_task_id is parsed with Integer.valueOf, which throws
                        // NumberFormatException if the string is not a whole number.
                        bundle1.putInt("id", Integer.valueOf(orderBean.getConsumptive_task_id()));
                        UIUtils.jumpToPage(AbsorptiveActivity.class, bundle1);
                    }
                }
            } else if (state.equals("撤单")) {
                if (orderBean.getIs_call() == 0) {//未联系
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
            // Both labels lead to the same detail screen, with isCome and isCon set. Access
            // requires isAbsorptive, permission "3" or permission "10".
            if (state.equals("确认卸货") || state.equals("确认收货")) {
                if (AuthManager.isAbsorptive() || AuthManager.checkPermission("3") || AuthManager.checkPermission("10")) {
                    Intent intent1 = new Intent(getActivity(), OrderInfoActivity.class);
                    intent1.putExtra("id", orderBean.getId() + "");
                    intent1.putExtra("isList", true);
                    intent1.putExtra("isCome", true);
                    intent1.putExtra("isCon", true);
                    intent1.putExtra("type", type);
                    startActivityForResult(intent1, 1001);
                } else {
                    MyToast.show("暂无权限");
                }
            } else if (state.equals("撤单")) {
                if (orderBean.getIs_call() == 0) {//未联系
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
    public void getProprotion(Proportion proportion) {
        // disTime is the value TimeUtils derives from the proportion's time. The loop compares it
        // against the entries' minutes.
        long disTime = TimeUtils.getDisTime("", proportion.getTime());
        // ratio stays 0 in three cases: the list is empty or has one entry, or disTime is below
        // the first entry's minutes. The cancel amount is then 0.
        double ratio = 0;
        // Each pass tests the interval from entry i up to entry i+1, and the lower entry's
        // proportion applies. With minutes 10, 30, 60 and proportions 0.1, 0.2, 0.3, disTime 15
        // gives 0.1, 45 gives 0.2, 70 gives 0.3 and 5 gives 0.
        for (int i = 0; i < proportion.getList().size(); i++) {
            int index = i + 1;
            if (index < proportion.getList().size()) {
                RatioBean aBean = proportion.getList().get(i);
                RatioBean bBean = proportion.getList().get(index);
                // A pair counts only when its minutes strictly increase. Two neighbours with equal
                // minutes are skipped, and the scan moves on to the next pair.
                if (aBean.getMinutes() < bBean.getMinutes() && disTime >= aBean.getMinutes() && disTime < bBean.getMinutes()) {
                    ratio = aBean.getProportion();
                    break;
                } else if (disTime < proportion.getList().get(0).getMinutes()) {
                    break;
                } else if (disTime >= proportion.getList().get(proportion.getList().size() - 1).getMinutes()) {
                    ratio = proportion.getList().get(proportion.getList().size() - 1).getProportion();
                    break;
                }
            }
        }
        // The cancel amount is the order money times the ratio, formatted by UIUtils.getMoneys.
        // For example, money 200 with ratio 0.1 passes the product 20 to getMoneys.
        mPresenter.cancel(orderBean.getId() + "", UIUtils.getMoneys(orderBean.getMoney() * ratio));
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
    public void selectContact(ContactListBean contact) {
        // The picked contact's phone is shown for confirmation. The call needs CALL_PHONE, which
        // confirming asks for when it is missing.
        ConfirmDialog.showDialog(getActivity(), "联系发货人", contact.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                PhoneUtils.call(contact.getPhone());
            }
        });
    }

    @Override
    public void startNav(AmapNaviParams params) {
        AmapNaviPage.getInstance().showRouteActivity(getActivity().getApplicationContext(), params, this);
    }

    @Override
    public void call(OrderBean orderBean) {
        if (type == 0) {
            if (!TextUtils.isEmpty(orderBean.getPhone())) {
                ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        if (ActivityCompat.checkSelfPermission(OrderFragment.this.getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OrderFragment.this.getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        PhoneUtils.call(orderBean.getPhone());
                    }
                });
            } else {
                MyToast.show("暂无联系人");
            }
        } else if (type == 1) {
            // For type 1, the cases reduce to this: order_type 0 at stage 0 always uses the
            // delivery contact. Order_type 0 at any other stage uses the receiving contact only
            // for status TAKE and the delivery contact otherwise. Any other order_type uses the
            // delivery contact at stage 0 and the receiving contact at other stages.
            if (orderBean.getOrder_type() == 0) {
                if (orderBean.getOrder_stage() == 0) {
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                            } else {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            }

                        }

                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                            } else {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            }
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                            } else {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            }
                        }
                    } else {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                            } else {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            }
                        }
                    }
                } else {
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                            } else {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            }
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getReceiving_contact() == null) {
                                MyToast.show("暂无收货人");
                            } else {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                            }
                        } else if (orderBean.getConsumptive_task() != null) {
                            if (orderBean.getConsumptive_task().getReceiving_contact() == null) {
                                MyToast.show("暂无收货人");
                            } else {
                                mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                            }
                        }
                    } else if (orderBean.getStatus() == OrderStatus.DELIVER) {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                            } else {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            }
                        }
                    } else {
                        if (orderBean.getGoods_side_task() != null) {
                            if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                                MyToast.show("暂无发货人");
                            } else {
                                mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                            }
                        }
                    }
                }
            } else {
                if (orderBean.getOrder_stage() == 0) {
                    if (orderBean.getGoods_side_task() != null) {
                        if (orderBean.getGoods_side_task().getDelivery_contact() == null) {
                            MyToast.show("暂无发货人");
                        } else {
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }
                } else {
                    if (orderBean.getGoods_side_task() != null) {
                        if (orderBean.getGoods_side_task().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                        } else {
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                        }
                    } else if (orderBean.getConsumptive_task() != null) {
                        if (orderBean.getConsumptive_task().getReceiving_contact() == null) {
                            MyToast.show("暂无收货人");
                        } else {
                            mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                        }
                    }
                }
            }

        } else if (type == 2) {
            if (!TextUtils.isEmpty(orderBean.getPhone())) {
                ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        if (ActivityCompat.checkSelfPermission(OrderFragment.this.getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OrderFragment.this.getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        PhoneUtils.call(orderBean.getPhone());
                    }
                });
            } else {
                MyToast.show("暂无联系人");
            }
        }
    }

    @Override
    public void sureArrive() {
        pageNumber = 1;
        mPresenter.getCarOrder(pageNumber, orderStatus);
        EventBus.getDefault().post(new CountEvent());
    }



    /**
     * Runs on the main thread, reloads page 1 for this fragment's type and posts CountEvent.
     */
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

    /**
     * No threadMode is given, so this runs on the posting thread. status is unboxed for each
     * comparison, so a null status throws.
     */
    @Subscribe
    public void onEvent(OrdersEvent event) {
        Integer status = event.getStatus();
        // A CANCLE status empties the list without fetching.
        if (status == OrderStatus.CANCLE) {
            orderAdapter.setNewData(new ArrayList<>());
        } else {
            // pageNumber is reset only when the status matches, since only then is page 1 reloaded.
            if (status == orderStatus)
                pageNumber = 1;
            // Fragments whose own status differs from the event's status ignore the event.
            if (type == 0 && status == orderStatus) {
                mPresenter.getOrder(pageNumber, status);
            } else if (type == 1 && status == orderStatus) {
                mPresenter.getCarOrder(pageNumber, status);
            } else if (type == 2 && status == orderStatus) {
                mPresenter.getConOrder(pageNumber, status);
            }
        }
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
    public void onStopSpeaking() {

    }

    @Override
    public void killMyself() {

    }
}

/*
 * Shows one paged list of orders for a role chosen by type (0, 1 or 2) and an order status,
 * loading pages through OrderPresenter and acting on button taps from OrderAdapter. newInstance
 * stores type and status in the arguments, initData reads them, wires the list and requests page
 * 1. Pull-to-refresh, load-more, activity results, presenter callbacks and EventBus events all
 * reset or advance the shared pageNumber and issue the same type-specific query, and onSucess
 * replaces or appends rows based on that page. Taps reach onState or call, which check
 * permissions, show confirm dialogs, dial numbers, open detail screens for request 1001 or hand
 * work to the presenter. onState keeps the tapped order in orderBean, which getProprotion later
 * reads to compute the amount it passes to cancel.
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the adapter's tap callback and as the navigation page callback,
 * so all three feed into the same list state.
 */
public class CancleFragment extends BaseFragment<OrderPresenter> implements OrderContract.View, OrderAdapter.OrderCallBack, INaviInfoCallback {
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.swipe_order)
    SwipeRefreshLayout swipeOrder;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound lvOrder and
     * swipeOrder exist only between those two calls.
     */
    Unbinder unbinder;
    private OrderAdapter orderAdapter;
    /**
     * Page for the next request: set to 1 before every full reload and incremented only by
     * load-more; onSucess reads it to decide between replacing and appending rows.
     */
    private int pageNumber = 1;
    /**
     * The default 4 is replaced in initData by the "status" argument, so the argument is what
     * every query uses.
     */
    private int orderStatus = 4;
    /**
     * Selects the query: 0 calls getOrder, 1 getCarOrder, 2 getConOrder; any other value issues no
     * request anywhere in this class.
     */
    private int type = 0;
    /**
     * The order last passed to onState; getProprotion reads it, so it must have been set by a tap
     * before the presenter calls back there.
     */
    OrderBean orderBean;
    /**
     * Arguments survive fragment recreation, so initData reads type and status from them rather
     * than from fields set here.
     */
    public static CancleFragment newInstance(int type, int status) {
        CancleFragment fragment = new CancleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public boolean useEventBus() {
        return true;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the order component with this fragment as the view and injects mPresenter, which
        // every list query and action below goes through.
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
        // The fragment must be created through newInstance; otherwise getArguments() returns null
        // and this line throws.
        type = getArguments().getInt("type");
        orderStatus = getArguments().getInt("status");

        RefreshUtils.initList(lvOrder, 1);
        orderAdapter = new OrderAdapter();
        RefreshUtils.noEmpty(orderAdapter, lvOrder);
        orderAdapter.setType(type);
        orderAdapter.setOrderCallBack(this);
        lvOrder.setAdapter(orderAdapter);
        // Initial load always asks for page 1, since pageNumber starts at 1.
        if (type == 0) {
            mPresenter.getOrder(pageNumber, orderStatus);
        } else if (type == 1) {
            mPresenter.getCarOrder(pageNumber, orderStatus);
        } else if (type == 2) {
            mPresenter.getConOrder(pageNumber, orderStatus);
        }
        // A pull restarts from page 1; the same type switch as the initial load is repeated here,
        // so a new type value must be added in every copy.
        swipeOrder.setOnRefreshListener(() -> {
            // Ends any pending load-more before the page is reset, so a late load-more cannot
            // advance pageNumber during the reload.
            orderAdapter.loadMoreEnd(true);
            pageNumber = 1;
            if (type == 0) {
                mPresenter.getOrder(pageNumber, orderStatus);
            } else if (type == 1) {
                mPresenter.getCarOrder(pageNumber, orderStatus);
            } else if (type == 2) {
                mPresenter.getConOrder(pageNumber, orderStatus);
            }
            // Posted after each full reload so other CountEvent subscribers can update; load-more
            // does not post it.
            EventBus.getDefault().post(new CountEvent());

        });
        // Load-more stops the refresh spinner first so both indicators are never shown at once,
        // then requests the next page.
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog opened by DialogUtils.showWithStatus before carChange and
        // sureSend, and stops the pull spinner after any request.
        DialogUtils.disMissDialog();
        // The view may already be unbound when a late response ends, so the spinner is only
        // touched while it is still bound.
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
    public void setData(@Nullable Object data) {
    }

    /**
     * The base view is created first, then ButterKnife binds the annotated fields to it; initData
     * relies on those fields.
     */
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; unbinder is non-null here because onCreateView always sets
        // it.
        unbinder.unbind();
    }

    /**
     * The type parameter shadows the field, so branches and the "type" extras use the value the
     * adapter passed, not the fragment's own type.
     */
    @Override
    public void onState(int type, OrderBean orderBean, String content) {
        this.orderBean = orderBean;
        if (type == 0) {
            // content is the tapped label and must equal one of these literals exactly; a label
            // with no matching branch does nothing.
            if (content.equals("联系司机")) {
                if(TextUtils.isEmpty(orderBean.getPhone())){
                    MyToast.show("暂无联系人");
                    return;
                }
                ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, dialog -> {
                    // Places the call only when CALL_PHONE is granted. Otherwise the confirm
                    // closes with no call and asks for the permission.
                    if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(orderBean.getPhone());
                });
            }  else if (content.equals("确认发货")) {
                // Allowed when AuthManager.isGoods() is true or permission code "2" is held;
                // otherwise only a toast is shown.
                if(!AuthManager.isGoods()&&!AuthManager.checkPermission("2")){
                    MyToast.show("暂无权限");
                    return;
                }
                // The id is sent as a string; isList and isCome tell the detail screen which step
                // it was opened for, false here and true for the receipt branch.
                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("id", "" + orderBean.getId());
                intent.putExtra("isList", true);
                intent.putExtra("isCome", false);
                intent.putExtra("type", type);
                // Request code 1001 is what onActivityResult checks before reloading the list.
                startActivityForResult(intent, 1001);
            } else if (content.equals("收货确认")) {
                // Allowed when AuthManager.isGoods() is true or either permission code "3" or "10"
                // is held.
                if(!AuthManager.isGoods()&&!AuthManager.checkPermission("3")&&!AuthManager.checkPermission("10")){
                    MyToast.show("暂无权限");
                    return;
                }

                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("id", "" + orderBean.getId());
                intent.putExtra("isList", true);
                intent.putExtra("isCome", true);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            }else if(content.equals("撤单")){
                // With is_call 0 the first tap only marks the order as called, locally and through
                // isCall, and returns; a later tap, with is_call 1, reaches the cancel
                // confirmation.
                if(orderBean.getIs_call()==0){
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        orderBean.setIs_call(1);
                        mPresenter.isCall(orderBean.getId()+"",orderBean);
                    });
                    return;
                }
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> {
                    // Cancels with "0" as the second argument; getProprotion uses the same call
                    // with a computed amount.
                    mPresenter.cancel(orderBean.getId()+"","0");
                });

            }
        } else if (type == 1) {
            if (content.equals("发货人")) {
                // With no goods_side_task the tap does nothing; only a present task with a null
                // contact shows a toast.
                if (orderBean.getGoods_side_task() != null) {
                    if(orderBean.getGoods_side_task().getDelivery_contact()==null){
                        MyToast.show("暂无发货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                }
            } else if (content.equals("收货人")) {
                if (orderBean.getGoods_side_task() != null) {
                    if(orderBean.getGoods_side_task().getReceiving_contact()==null){
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                } else if (orderBean.getConsumptive_task() != null) {
                    if(orderBean.getConsumptive_task().getReceiving_contact()==null){
                        MyToast.show("暂无收货人");
                        return;
                    }
                    mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                }
            } else if (content.equals("确认到达")) {
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // The progress dialog shown here is closed by hideLoading when the request
                        // finishes.
                        DialogUtils.showWithStatus(getActivity());
                        mPresenter.carChange(orderBean.getId()+"");
                    }
                });
            } else if (content.equals("导航")) {
                mPresenter.nav(orderBean);
            } else if (content.equals("确认送达")) {
                // Uses the same dialog text as the arrival branch but sends sureSend instead of
                // carChange.
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "是否确认到达?", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        DialogUtils.showWithStatus(getActivity());
                        mPresenter.sureSend(orderBean.getId()+"");
                    }
                });
            } else if (content.equals("再来一单")) {
                // Order type 0 always reopens the goods task; order type 1 picks goods (stage 0)
                // or consumptive (stage 1); other types or stages do nothing.
                if(orderBean.getOrder_type()==0){
                    Bundle bundle= new Bundle();
                    bundle.putInt("id",orderBean.getGoods_side_task_id());
                    UIUtils.jumpToPage(FindGoodsInfoActivity.class,bundle);
                }else if (orderBean.getOrder_type()==1){
                    if(orderBean.getOrder_stage()==0){
                        Bundle  bundle= new Bundle();
                        bundle.putInt("id",orderBean.getGoods_side_task_id());
                        UIUtils.jumpToPage(FindGoodsInfoActivity.class,bundle);
                    }else if(orderBean.getOrder_stage()==1){
                        Bundle  bundle= new Bundle();
                        // The consumptive task id is converted with Integer.valueOf because the
                        // bundle stores an int.
                        bundle.putInt("id",Integer.valueOf(orderBean.getConsumptive_task_id()));
                        UIUtils.jumpToPage(AbsorptiveActivity.class,bundle);
                    }
                }

            }else if(content.equals("撤单")){
                if(orderBean.getIs_call()==0){
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        orderBean.setIs_call(1);
                        mPresenter.isCall(orderBean.getId()+"",orderBean);
                    });
                    return;
                }
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> {
                    mPresenter.cancel(orderBean.getId()+"","0");
                });

            }
        } else if (type == 2) {
            if (content.equals("确认卸货")||content.equals("确认收货")){
                // Allowed when AuthManager.isAbsorptive() is true or permission code "2" is held;
                // both labels open the same receipt screen.
                if(!AuthManager.isAbsorptive()&&!AuthManager.checkPermission("2")){
                    MyToast.show("暂无权限");
                    return;
                }

                Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                intent.putExtra("id", "" + orderBean.getId());
                intent.putExtra("isList", true);
                intent.putExtra("isCome", true);
                // isCon is set only in this branch, alongside isCome true.
                intent.putExtra("isCon", true);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            }else if(content.equals("撤单")){
                if(orderBean.getIs_call()==0){
                    ConfirmDialog.showDialog(getActivity(), "温馨提示", "撤单需先联系对方", "取消", "立即联系", null, dialog -> {
                        orderBean.setIs_call(1);
                        mPresenter.isCall(orderBean.getId()+"",orderBean);
                    });
                    return;
                }
                ConfirmDialog.showDialog(getActivity(), "温馨提示", "您确认取消订单吗？", "取消", "确定", null, dialog -> {
                    mPresenter.cancel(orderBean.getId()+"","0");
                });

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from a screen opened with request code 1001 reloads; a cancelled
        // screen leaves the list as it is.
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
    public void onSucess(List<OrderBean> list) {
        // Page 1 replaces all rows, so a reload never keeps rows from an older page.
        if (pageNumber == 1) {
            orderAdapter.setNewData(list);
            // If the first page does not fill the screen, load-more is disabled so it cannot fire
            // on a short list.
            orderAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // On a later page, an empty or null result ends load-more and returns before
            // loadMoreComplete; e.g. page 3 with 0 items stops further paging.
            if (list == null || list.size() == 0) {
                orderAdapter.loadMoreEnd();
                return;
            }
            orderAdapter.addData(list);
        }
        // Reached after page 1 or a non-empty later page, re-arming load-more for the next scroll.
        orderAdapter.loadMoreComplete();
    }
    /**
     * Picks a ratio from proportion's list by where the computed time falls, then cancels with the
     * order money times that ratio. The list is read as ascending by minutes, and a time equal to
     * a boundary takes the ratio of the range that starts there.
     */
    @Override
    public void getProprotion(Proportion proportion) {
        long time = TimeUtils.getDisTime("",proportion.getTime());
        double p=0;
        // Scans adjacent pairs. With minutes [10, 30, 60] and ratios [a, b, c]: time 20 gives a,
        // time 5 gives 0, time 70 gives c, and time exactly 30 gives b. An empty or one-entry
        // list leaves p at 0.
        for (int i = 0; i < proportion.getList().size(); i++) {
            int j = i+1;
            if(j>=proportion.getList().size()){
                break;
            }else {
                RatioBean ratioBean =proportion.getList().get(i);
                RatioBean ratioBean1 =proportion.getList().get(j);
                if(ratioBean.getMinutes()<ratioBean1.getMinutes()&&time>=ratioBean.getMinutes()&&time<ratioBean1.getMinutes()){
                    p =ratioBean.getProportion();
                    break;
                }
                else if(time<proportion.getList().get(0).getMinutes()){
                    break;
                }else if(time >= proportion.getList().get(proportion.getList().size()-1).getMinutes()){
                    p =proportion.getList().get(proportion.getList().size()-1).getProportion();
                    break;
                }

            }
        }
        // The amount is the order money times p, formatted by UIUtils.getMoneys; e.g. money 200
        // with ratio 0.1 gives 20, and p 0 gives zero.
        mPresenter.cancel(orderBean.getId()+"", UIUtils.getMoneys(orderBean.getMoney()*p));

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
    public void selectContact(ContactListBean bean) {
        // Receives one contact from the presenter's contact handling and dials its phone after the
        // same confirm and CALL_PHONE check as onState.
        ConfirmDialog.showDialog(getActivity(), "联系发货人", bean.getPhone(), "取消", "确定", null, dialog -> {
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            PhoneUtils.call(bean.getPhone());
        });
    }

    @Override
    public void startNav( AmapNaviParams mAmapNaviParams) {
        // Opens the route page built from the presenter's nav(orderBean) parameters, using the
        // application context and this fragment as the navigation callback.
        AmapNaviPage.getInstance().showRouteActivity(getActivity().getApplicationContext(), mAmapNaviParams, this);

    }

    @Override
    public void call(OrderBean orderBean) {
        if (type == 0) {
            if(TextUtils.isEmpty(orderBean.getPhone())){
                MyToast.show("暂无联系人");
                return;
            }
            ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(orderBean.getPhone());
                }
            });

        } else  if (type == 1) {
            // Order type 0: at stage 0 every status uses the delivery contact; at another stage
            // only TAKE uses the receiving contact, all other statuses the delivery contact.
            if(orderBean.getOrder_type()==0){

                if(orderBean.getOrder_stage()==0){
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if(orderBean.getGoods_side_task().getDelivery_contact()==null){
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if(orderBean.getGoods_side_task().getDelivery_contact()==null){
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }else if(orderBean.getStatus() == OrderStatus.DELIVER){
                        if (orderBean.getGoods_side_task() != null) {
                            if(orderBean.getGoods_side_task().getDelivery_contact()==null){
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }
                    else {
                        if (orderBean.getGoods_side_task() != null) {
                            if(orderBean.getGoods_side_task().getDelivery_contact()==null){
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }
                }else{
                    if (orderBean.getStatus() == OrderStatus.ARRIVE) {
                        if (orderBean.getGoods_side_task() != null) {
                            if(orderBean.getGoods_side_task().getDelivery_contact()==null){
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    } else if (orderBean.getStatus() == OrderStatus.TAKE) {
                        // Receiving contact comes from goods_side_task when present, else from
                        // consumptive_task; with neither, nothing happens.
                        if (orderBean.getGoods_side_task() != null) {
                            if(orderBean.getGoods_side_task().getReceiving_contact()==null){
                                MyToast.show("暂无收货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                        }else if(orderBean.getConsumptive_task()!=null){
                            if(orderBean.getConsumptive_task().getReceiving_contact()==null){
                                MyToast.show("暂无收货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                        }
                    }else if(orderBean.getStatus() == OrderStatus.DELIVER){
                        if (orderBean.getGoods_side_task() != null) {
                            if(orderBean.getGoods_side_task().getDelivery_contact()==null){
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }
                    else {
                        if (orderBean.getGoods_side_task() != null) {
                            if(orderBean.getGoods_side_task().getDelivery_contact()==null){
                                MyToast.show("暂无发货人");
                                return;
                            }
                            mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                        }
                    }
                }
            }else{
                // Any order type other than 0: stage 0 uses the delivery contact, any other stage
                // the receiving contact with the same consumptive fallback.
                if(orderBean.getOrder_stage()==0){
                    if (orderBean.getGoods_side_task() != null) {
                        if(orderBean.getGoods_side_task().getDelivery_contact()==null){
                            MyToast.show("暂无发货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getDelivery_contact().getContactList());
                    }
                }else{
                    if (orderBean.getGoods_side_task() != null) {
                        if(orderBean.getGoods_side_task().getReceiving_contact()==null){
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), orderBean.getGoods_side_task().getReceiving_contact().getContactList());
                    }else if(orderBean.getConsumptive_task()!=null){
                        if(orderBean.getConsumptive_task().getReceiving_contact()==null){
                            MyToast.show("暂无收货人");
                            return;
                        }
                        mPresenter.deliveryContact(getActivity(), orderBean.getConsumptive_task().getReceiving_contact().getContactList());
                    }
                }

            }

        }  else if (type == 2) {
            // An empty or null phone shows a toast and stops before any dialog.
            if(TextUtils.isEmpty(orderBean.getPhone())){
                MyToast.show("暂无联系人");
                return;
            }
            ConfirmDialog.showDialog(getActivity(), "联系司机", orderBean.getPhone(), "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    PhoneUtils.call(orderBean.getPhone());
                }
            });

        }

    }

    /**
     * These navigation callbacks, down to onStopSpeaking, have empty bodies, so navigation events
     * do not change this screen.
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
        // Returning null here and in getCustomNaviBottomView adds no custom views to the
        // navigation page.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void sureArrive() {
        pageNumber = 1;
        mPresenter.getCarOrder(pageNumber, orderStatus);
        EventBus.getDefault().post(new CountEvent());
    }

    /**
     * Delivered on the main thread, so the list reload and the CountEvent post happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent closeEvent) {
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
     * No thread mode is given, so EventBus calls this on the thread that posted the event; unlike
     * the other reloads it posts no CountEvent.
     */
    @Subscribe
    public void onEvent(OrdersEvent event) {
        Integer status = event.getStatus();
        // pageNumber is reset only when status matches orderStatus and a reload is issued.
        if (status == orderStatus) {
            pageNumber = 1;
        }
        // Only an event whose status equals this fragment's orderStatus reloads; fragments for
        // other statuses ignore it.
        if (type == 0&&status==orderStatus) {
            mPresenter.getOrder(pageNumber, status);
        } else if (type == 1&&status==orderStatus) {
            mPresenter.getCarOrder(pageNumber, status);
        } else if (type == 2&&status==orderStatus) {
            mPresenter.getConOrder(pageNumber, status);
        }

    }

}

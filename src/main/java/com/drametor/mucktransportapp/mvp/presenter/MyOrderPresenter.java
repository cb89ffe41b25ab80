/*
 * Serves the order screens: paged task, source and order lists, order actions, picking a contact,
 * and truck navigation. Each server call wraps a model Observable with RxUtils.applySchedulers
 * bound to the view and subscribes with an ErrorHandleSubscriber on the injected RxErrorHandler.
 * List requests pass data to the view only on success. getConOrder, getOrder and getCarOrder all
 * deliver to the same onSucessOrder, so the view cannot tell which one answered. Most order
 * actions report success through cancel(), and nav only builds the navigation parameters and
 * leaves starting navigation to the view.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.model.AMapCarInfo;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.manage.LocationManeger;
import com.drametor.mucktransportapp.mvp.contract.MyOrderContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.SelectDialog;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyOrderPresenter extends BasePresenter<MyOrderContract.Model, MyOrderContract.View> {
    /**
     * Injected by Dagger along with the three fields below, and set to null in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MyOrderPresenter(MyOrderContract.Model model, MyOrderContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The injected references are set to null after the base class tears down.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 出车
     *
     * @param pageNumber
     */
    public void publishing(int pageNumber) {
        // The page number is passed to the model unchanged. Only a successful response is
        // forwarded, and a failed flag is ignored.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getTaskList(pageNumber))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FindGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<FindGoodsBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            mRootView.onSucess(listBaseBean.getData());
                        }
                    }

                });
    }

    /**
     * 获取司机货源
     * @param pageNumber
     */
    public void carAgreeList(int pageNumber) {
        // The page is forwarded unchanged. A successful list goes to carOrder, and a failure flag
        // is dropped silently.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carAgreeList(pageNumber))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarOrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CarOrderBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            mRootView.carOrder(listBaseBean.getData());
                        }
                    }

                });
    }
    /**
     * 提取
     *
     * @param pageNumber
     */
    public void conPublishing(int pageNumber) {
        // Same shape as publishing, but it calls the model's getConTaskList and reports to
        // onConSucess.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getConTaskList(pageNumber))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AbsorptiveTaskBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AbsorptiveTaskBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            mRootView.onConSucess(listBaseBean.getData());
                        }
                    }

                });
    }

    /**
     * The page and status go to the model unchanged. The result shares the onSucessOrder callback
     * with getOrder and getCarOrder.
     */
    public void getConOrder(int pageNumber, int status) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getConOrder(pageNumber, status))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<OrderBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            mRootView.onSucessOrder(listBaseBean.getData());
                        }
                    }

                });
    }

    /**
     * 获取订单
     *
     * @param pageNumber
     * @param status
     */
    public void getOrder(int pageNumber, int status) {
        // Same as getConOrder except for the model call. A failure flag is dropped silently.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getOrder(pageNumber, status))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<OrderBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            mRootView.onSucessOrder(listBaseBean.getData());
                        }
                    }

                });
    }

    /**
     * 获取司机的订单
     *
     * @param pageNumber
     * @param status
     */
    public void getCarOrder(int pageNumber, int status) {
        // Same as getOrder except that it calls the model's getCarOrder.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getCarOrder(pageNumber, status))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<OrderBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            mRootView.onSucessOrder(listBaseBean.getData());
                        }
                    }

                });
    }

    /**
     * 申请撤消订单
     *
     * @param applyId
     */
    public void applyCancel(String applyId) {
        // cancel() runs only on success, but the toast depends only on whether a message is
        // present. A successful response with text therefore does both, and a failure with text
        // shows only the toast.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.applyCancel(applyId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean o) {
                        if (o.isSuccess()) {
                            mRootView.cancel();
                        }
                        if (!TextUtils.isEmpty(o.getMsg())) {
                            MyToast.show(o.getMsg());
                        }
                    }

                });
    }

    /**
     * 司机变更
     *
     * @param orderId
     */
    public void carChange(String orderId) {
        // Follows the same pattern as applyCancel, but success is reported through sureArrive
        // rather than cancel.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carChange(orderId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean o) {
                        if (o.isSuccess()) {
                            mRootView.sureArrive();
                        }
                        if (!TextUtils.isEmpty(o.getMsg())) {
                            MyToast.show(o.getMsg());
                        }
                    }

                });
    }

    /**
     * Each row reads "name phone", and a pick is matched back against each contact's whole row.
     * The first contact with that row wins. An empty list shows an empty dialog.
     */
    public void deliveryContact(Activity activity, List<ContactListBean> contactListBeans) {
        List<String> list = new ArrayList<>();
        for (ContactListBean bean : contactListBeans) {
            // For example, a contact with name X and phone 123 gives the row "X 123". A null name
            // or phone becomes the text "null", and the match below rebuilds rows the same way, so
            // such rows still match.
            list.add(bean.getContactName() + " " + bean.getPhone());
        }
        SelectDialog dialog = new SelectDialog(activity, list, "选择发货人");
        dialog.setOnItemClickLisenter(item -> {
            for (ContactListBean bean : contactListBeans) {
                if ((bean.getContactName() + " " + bean.getPhone()).equals(item)) {
                    mRootView.selectContact(bean);
                    break;
                }
            }

        });
        // The dialog is shown only after the listener is attached, so every pick reaches
        // selectContact.
        dialog.showPopupWindow();
    }

    /**
     * Builds truck navigation from the current location to a point chosen by the order. The plate,
     * width, length and height come from the order, while the other vehicle values are fixed
     * strings.
     */
    public void nav(OrderBean orderBean) {
        AMapCarInfo aMapCarInfo = new AMapCarInfo();
        // 设置车牌
        aMapCarInfo.setCarNumber(orderBean.getCar_number());
        // 设置车牌是否参与管控
        aMapCarInfo.setRestriction(true);
        //设置车重
        aMapCarInfo.setVehicleWeight("99");
        //设置车宽
        aMapCarInfo.setVehicleWidth(orderBean.getCar_width());
        //设置车长
        aMapCarInfo.setVehicleLength(orderBean.getCar_long());
        //设置车高
        aMapCarInfo.setVehicleHeight(orderBean.getCar_high());
        //设置车型
        aMapCarInfo.setVehicleSize("4");
        // 设置车辆载重
        aMapCarInfo.setVehicleLoad("100");
        // 设置车轴
        aMapCarInfo.setVehicleAxis("6");
        //设置获取避让距离的开关
        aMapCarInfo.setVehicleLoadSwitch(true);
        //设置车类型,参数定义见设置货车类型(setVehicleSize)api
        aMapCarInfo.setCarType("1");
        //通过AMapCarInfo即可设置货车相关信息
        LatLng start = new LatLng(Double.valueOf(LocationManeger.getLat()), Double.valueOf(LocationManeger.getLng()));
        // The start is the stored current location. Double.valueOf throws if the stored latitude
        // or longitude is null or not numeric.
        Poi naviPoi = new Poi(LocationManeger.getAddress(), start, "");
        LatLng end = null;
        // Only order_type 0 with order_stage 0 routes to the outset coordinates. For example, type
        // 0 with stage 1, or any other type, routes to the purpose coordinates.
        if (orderBean.getOrder_type() == 0) { //车找货
            if (orderBean.getOrder_stage() == 0) {//提送
                end = new LatLng(orderBean.getOutset_latitude(), orderBean.getOutset_longitude());
            } else {//提送
                end = new LatLng(orderBean.getPurpose_latitude(), orderBean.getPurpose_longitude());
            }
        } else {//货找车
            end = new LatLng(orderBean.getPurpose_latitude(), orderBean.getPurpose_longitude());
        }
        Poi naviEnd = new Poi(orderBean.getPurpose_address(), end, "");
// 创建 AmapNaviParams，并设置起点终点
        AmapNaviParams params = new AmapNaviParams(naviPoi, null, naviEnd, AmapNaviType.DRIVER, AmapPageType.ROUTE);
// 设置语音包播报使用内置语音
        params.setUseInnerVoice(true);
        params.setCarInfo(aMapCarInfo);
        // The presenter only builds the parameters, and the view starts navigation with them.
        mRootView.startNav(params);
    }

    /**
     * 确认送达
     *
     * @param orderId
     */
    public void sureSend(String orderId) {
        // On success the toast is a fixed local text rather than the server message, and it
        // appears only if the server sent a non-empty message. On failure the server message is
        // shown if it is non-empty.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.sureSend(orderId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean o) {
                        if (o.isSuccess()) {
                            if (!TextUtils.isEmpty(o.getMsg())) {
                                MyToast.show("提醒成功");
                            }
                        } else {
                            if (!TextUtils.isEmpty(o.getMsg())) {
                                MyToast.show(o.getMsg());
                            }
                        }

                    }

                });
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    public void cancel(String orderId, String money) {
        // The money is sent with the order id. The server message is shown on every response.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.cancel(orderId, money))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean o) {
                        // The message is shown before cancel(), so the toast appears even when the
                        // view reacts to success.
                        MyToast.show(o.getMsg());
                        if (o.isSuccess()) {
                            mRootView.cancel();
                        }
                    }

                });
    }

    /**
     * Always shows the server message, and on success passes the Proportion data to getProprotion.
     */
    public void proportion() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getProportion())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Proportion>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Proportion> proportionBaseBean) {
                        MyToast.show(proportionBaseBean.getMsg());
                        if (proportionBaseBean.isSuccess()) {
                            mRootView.getProprotion(proportionBaseBean.getData());
                        }
                    }

                });
    }

    /**
     * 上架取消订单
     *
     * @param id
     */
    public void shelves(int id) {
        // Shows the server message on every response and calls cancel() on success, the same as
        // order cancellation.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.shelves(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean o) {
                        MyToast.show(o.getMsg());
                        if (o.isSuccess()) {
                            mRootView.cancel();
                        }
                    }

                });
    }

    /**
     * 上架取消订单
     *
     * @param id
     */
    public void conShelves(int id) {
        // Same as shelves, but it calls the model's conShelves with the id unchanged.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.conShelves(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean o) {
                        MyToast.show(o.getMsg());
                        if (o.isSuccess()) {
                            mRootView.cancel();
                        }
                    }

                });
    }

}

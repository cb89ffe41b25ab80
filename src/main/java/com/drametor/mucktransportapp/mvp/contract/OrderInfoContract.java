/*
 * Declares the contract between the order-detail screen and its data source. The Model side
 * exposes each server call for an order as an RxJava Observable wrapped in BaseBean. The View side
 * receives the results: order details, the proportion, the service contact and navigation
 * parameters. It also receives user actions such as cancel, confirm and arrival.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.amap.api.navi.AmapNaviParams;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.OrderInfoBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.bean.ServiceBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface OrderInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Receives the full OrderInfoBean from getOrderDetails, while call below takes the lighter
         * OrderBean, so the two callbacks are not interchangeable.
         */
        void onSucess(OrderInfoBean orderBean);


        void cancel();

        void onSure();

        void sureArrive();

        void call(OrderBean orderBean);
        /**
         * Receives the Proportion produced by the Model's getProportion; keep the callback's
         * spelling as it stands when implementing it.
         */
        void getProprotion( Proportion proportion);

        /**
         * Gets the ServiceBean that aboutUs returns.
         */
        void contactTerrace(ServiceBean serviceBean);
        /**
         * Takes AMap navigation parameters, so the implementing View builds its route from the
         * AMap navigation SDK types.
         */
        void  startNav(AmapNaviParams naviParams);
        void selectContact(ContactListBean contactListBean);

    }

    //使用IModel直接访问网络
    interface Model extends IModel {
        Observable<BaseBean<OrderInfoBean>> getOrderDetails(String orderId);


        /**
         * Cancelling sends the money string along with the order id.
         */
        Observable<BaseBean> cancel(String orderId, String money);


        /**
         * Needs only the order id; no amount or unit travels with it.
         */
        Observable<BaseBean> carChange(String orderId);

        /**
         * Delivery sends the amount and the unit id along with the order id.
         */
        Observable<BaseBean> orderDelivery(String orderId, String amount, int unitId);

        /**
         * Unlike orderConfirm below, sends no unit id, only the order id and the amount text.
         */
        Observable<BaseBean> conOrderConfirm(String orderId, String amount);

        Observable<BaseBean> orderConfirm(String orderId ,String amount ,int unitId );
        Observable<BaseBean<Proportion>>getProportion();
        Observable<BaseBean<ServiceBean>>aboutUs();
        /**
         * sureSend and isCall return an untyped BaseBean, so callers can read only the status it
         * carries, not a payload.
         */
        Observable<BaseBean> sureSend(String orderId);
        Observable<BaseBean>  isCall(String orderId);

    }
}

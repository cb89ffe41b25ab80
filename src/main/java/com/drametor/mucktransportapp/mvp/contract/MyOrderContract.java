/*
 * Gathers the order requests for several roles under one View. Car, consumptive and general order
 * pages go to separate callbacks. Task lists, shelving, cancel, change and send actions,
 * proportion data, contact choice and navigation start each have their own callback. The Model
 * returns Observables of BaseBean, typed where a payload is expected.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.amap.api.navi.AmapNaviParams;
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes no data.
         */
        void cancel();

        void carOrder(List<CarOrderBean> bean);

        void getProprotion(Proportion proportion);

        void onConSucess(List<AbsorptiveTaskBean> bean);

        void onSucess(List<FindGoodsBean> bean);

        void onSucessOrder(List<OrderBean> bean);

        void selectContact(ContactListBean bean);

        /**
         * Receives an AmapNaviParams value from the AMap navigation SDK, ready for the View to
         * start navigation.
         */
        void startNav(AmapNaviParams params);

        void sureArrive();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        /**
         * applyCancel takes an applyId String, while cancel takes an order id and a money amount,
         * both as Strings.
         */
        Observable<BaseBean> applyCancel(String applyId);

        Observable<BaseBean> cancel(String orderId, String money);

        Observable<BaseBean<List<CarOrderBean>>> carAgreeList(int pageNumber);

        /**
         * carChange and sureSend take only the order id as a String.
         */
        Observable<BaseBean> carChange(String orderId);

        Observable<BaseBean> conShelves(int taskId);

        /**
         * getCarOrder, getConOrder and getOrder share the page-and-status signature and return
         * OrderBean lists.
         */
        Observable<BaseBean<List<OrderBean>>> getCarOrder(int pageNumber, int status);

        Observable<BaseBean<List<OrderBean>>> getConOrder(int pageNumber, int status);

        /**
         * Takes only the page number, unlike the same-named method in ConOrderContract, which also
         * takes a type.
         */
        Observable<BaseBean<List<AbsorptiveTaskBean>>> getConTaskList(int pageNumber);

        Observable<BaseBean<List<OrderBean>>> getOrder(int pageNumber, int status);

        /**
         * Takes no arguments; the result goes to the View's getProprotion callback.
         */
        Observable<BaseBean<Proportion>> getProportion();

        Observable<BaseBean<List<FindGoodsBean>>> getTaskList(int pageNumber);

        Observable<BaseBean> shelves(int taskId);

        Observable<BaseBean> sureSend(String orderId);
    }
}

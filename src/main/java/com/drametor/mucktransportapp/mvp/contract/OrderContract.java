/*
 * Contract for the order screens. It has three paged order lists with the same page/status
 * parameters, and order actions that take String ids and return untyped replies. The View gets
 * per-action callbacks and an AmapNaviParams for starting navigation.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.amap.api.navi.AmapNaviParams;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface OrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onSucess(List<OrderBean> list);

        /**
         * Receives the Proportion loaded by getProportion.
         */
        void getProprotion(Proportion bean);

        void call(OrderBean bean);

        void cancel();

        void sureArrive();

        void selectContact(ContactListBean contactListBean);

        void startNav(AmapNaviParams to);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        /**
         * getCarOrder and getConOrder take the same page and status arguments, so a wrong choice
         * of list still compiles.
         */
        Observable<BaseBean<List<OrderBean>>> getOrder(int page, int status);

        Observable<BaseBean<List<OrderBean>>> getCarOrder(int page, int status);

        /**
         * Cancels by order id. The money is sent along with it.
         */
        Observable<BaseBean> cancel(String orderId, String money);

        /**
         * Like sureSend and carChange, it sends only the order id and the reply carries no typed
         * data.
         */
        Observable<BaseBean> isCall(String id);

        Observable<BaseBean<Proportion>> getProportion();

        Observable<BaseBean<List<OrderBean>>> getConOrder(int page, int status);

        Observable<BaseBean> sureSend(String id);

        Observable<BaseBean> carChange(String id);

    }
}

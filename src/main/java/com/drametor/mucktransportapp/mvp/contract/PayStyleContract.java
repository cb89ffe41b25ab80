package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PayStyleContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void apply();
    }

    //使用IModel直接访问网络
    interface Model extends IModel {
        /**
         * carApplyGoods and carApplyCon take similar values in a different order, and carApplyCon
         * adds a String status. Swapped ints or Strings still compile, so check the order at each
         * call.
         */
        Observable<BaseBean> carApplyGoods (int carCount,int carType,String orderId, String carImage, String remark);
        Observable<BaseBean> carApplyCon(int carCount, String orderId,int carType, String carImage, String remark,String  status);


        Observable<BaseBean> isAgree(String orderId,int status,String carImage, String remark);
        Observable<BaseBean> isConAgree(String orderId,int status,int carCount,String carImage, String remark);


    }
}

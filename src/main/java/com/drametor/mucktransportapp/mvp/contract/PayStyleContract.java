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
         * adds a String goodsId. Swapped ints or Strings still compile, so check the order at each
         * call.
         */
        Observable<BaseBean> carApplyGoods (int taskId,int staffId,String carId, String payType, String isinvoice);
        Observable<BaseBean> carApplyCon(int taskId, String carId,int staffId, String goodsId, String payType,String  isinvoice);


        Observable<BaseBean> isAgree(String applyIds,int type,String payType, String isinvoice);
        Observable<BaseBean> isConAgree(String applyId,int type,int applyType,String payType, String isinvoice);


    }
}

package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PayMoneyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onSucess();
    }

    //使用IModel直接访问网络
    interface Model extends IModel{
        /**
         * payPledge takes the money as a String and payType as an int, while recharge takes the oil
         * card id as an int and the money as a String, so pass the matching type to each.
         */
        Observable<BaseBean> payPledge( String money,int payType);
        Observable<BaseBean> recharge(int oilCardId, String money);

    }
}

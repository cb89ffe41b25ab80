package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Withdrawal contract: the view receives the bank list, the fee rate from serviceCharge, and a
 * success callback. withdraw takes the bank id as an int and the amount as text.
 */
public interface WithdrawContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void bank(List<BankBean> bankBeans);
        void serviceCharge( TaxRate serviceCharge);
         void onSucess();
    }

    //使用IModel直接访问网络
    interface Model extends IModel{

        Observable<BaseBean<List<BankBean>>> bank();

        /**
         * 获取提现手续费
         * @return
         */
        Observable<BaseBean<TaxRate>> serviceCharge();
        /**
         * 提现
         * @param bankId
         * @param money
         * @return
         */
        Observable<BaseBean> withdraw(int bankId,String money);

    }
}

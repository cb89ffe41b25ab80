/*
 * Contract for a balance screen. The Model fetches the user's Auth and the deposit (PledgeBean)
 * and requests a refund. The View gets each result back through save, cashPledge and returnMoney.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.PledgeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface BalanceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void save(Auth auth);

        void cashPledge(PledgeBean bean);

        void returnMoney();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        Observable<BaseBean<Auth>> getUserMessage();

        Observable<BaseBean<PledgeBean>> cashPledge();

        /**
         * The reply has no typed body, so the View's returnMoney takes no argument.
         */
        Observable<BaseBean> returnMoney();
    }
}

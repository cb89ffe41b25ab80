/*
 * Declares Model requests that fetch an Auth record and a status check by key, with matching View
 * callbacks.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AuthContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Gets back the key the check was made with, so a View that runs several checks can tell
         * which result arrived.
         */
        void check(AuthStatusBean bean, String key);

        void onSucess(Auth auth);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        Observable<BaseBean<Auth>> getAuth();

        /**
         * Each call checks a single key.
         */
        Observable<BaseBean<AuthStatusBean>> getCheck(String key);
    }
}

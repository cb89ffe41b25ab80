package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        void registerResult(boolean result);

        void codeStatus(boolean enable);

        void codeTime(long time);
        void code(String code);
    }

    //使用IModel直接访问网络
    interface Model extends IModel {

        /**
         * Separate endpoints request a verification code for password reset and for registration.
         */
        Observable<BaseBean<Object>> getForgetCode(String phone);
        Observable<BaseBean<Object>> getCode(String phone);

        /**
         * Seven Strings in a fixed order; token, type, name and img follow the password, and mixing
         * them up compiles silently.
         */
        Observable<BaseBean<Auth>> register(String phone, String code,String password,String token,
                                            String type , String name,String img);
        Observable<BaseBean<Auth>> forget( String phone, String code, String newPassword);
    }
}

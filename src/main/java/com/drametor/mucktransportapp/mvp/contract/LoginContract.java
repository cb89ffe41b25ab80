/*
 * Contract for login. A phone login first requests a code with getCode and then calls loginPhone.
 * There are also password and token logins. The View drives the code button through codeStatus and
 * codeTime.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void result();

        void codeStatus(boolean enable);

        void codeTime(long i);

        void code(String code);

        void loginResult();

        /**
         * Receives a map together with a token and its type, as separate strings.
         */
        void thridLogin(Map<String, String> map, String token, String tokenType);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        /**
         * The payload is typed only as Object, so only the outcome of the request is used.
         */
        Observable<BaseBean<Object>> getCode(String mobile);

        Observable<BaseBean<Auth>> loginPhone(String mobile, String code_text);

        /**
         * The third-party token is sent along with the int login type.
         */
        Observable<BaseBean<Auth>> loginByToken(String token, int type);

        Observable<BaseBean<Auth>> login(String username, String password);
    }
}

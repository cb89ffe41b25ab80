/*
 * Contract for the user's own page. The Model fetches the user's Auth and the service phone
 * number. The View also has share and contact-selection callbacks that the Model does not feed.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.ServiceBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void save(Auth auth);

        void selectPhone(ServiceBean bean);

        void share();

        void selectContact(ContactListBean contactListBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        Observable<BaseBean<Auth>> getUserMessage();

        Observable<BaseBean<ServiceBean>> servicePhone();
    }
}

package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the paged list of car applications and the approve call.
 */
public interface AgreeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void agreeList(List<CarBean> list);

        void onSucess(int status);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        /**
         * Both pageNumber and taskId are sent as given. Each page returns a list of CarBean.
         */
        Observable<BaseBean<List<CarBean>>> sideApplyList(int pageNumber, int taskId);

        /**
         * The id is text while status is an int flag. The reply has no typed body.
         */
        Observable<BaseBean> isAgree(String id, int status);
    }
}

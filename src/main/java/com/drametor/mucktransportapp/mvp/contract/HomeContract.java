/*
 * Contract for the home screen. The Model loads banners and paged knowledge articles, both as
 * List<KnowBean>, along with the permission record and the order counts. The View gets one
 * callback for each.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.KnowBean;
import com.drametor.mucktransportapp.bean.OrderCountBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void banner(List<KnowBean> list);

        void know(List<KnowBean> list);

        void loadJurisdiction(JurisdictionBean bean);

        /**
         * Receives the counts from getRemind in an OrderCountBean.
         */
        void remind(OrderCountBean s);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {

        Observable<BaseBean<List<KnowBean>>> getBanner();

        /**
         * The pageNumber is passed through unchanged to choose which page of articles is loaded.
         */
        Observable<BaseBean<List<KnowBean>>> getKnow(int pageNumber);

        Observable<BaseBean<JurisdictionBean>> getJurisdiction();

        Observable<BaseBean<OrderCountBean>> getRemind();
    }
}

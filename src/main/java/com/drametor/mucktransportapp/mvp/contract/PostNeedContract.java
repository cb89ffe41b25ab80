/*
 * Contract for publishing a need. The Model's unit() list fills the View through loadUnit, and the
 * View's select, selectUnit and selectType calls record choices. publishTask then sends everything
 * as one request, and the no-argument onSucess reports the result.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PostNeedContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Overloads the no-argument onSucess below; this one carries a single Unit, the other
         * signals that publishing finished.
         */
        void onSucess(Unit unit);

        void loadUnit(List<Unit> unitList);

        void select(int index);

        void selectUnit(int index);

        void add();

        void selectType(int type);

        void onSucess();
    }

    //使用IModel直接访问网络
    interface Model extends IModel {

        Observable<BaseBean<List<Unit>>> unit();

        /**
         * Ten positional arguments, all Strings except the int siteId, with goodsList passed as
         * one String rather than a list.
         */
        Observable<BaseBean> publishTask(String areas,int siteId,String moneyType,
                                         String receivingContact,String goodsList,
                                         String remarks, String contactRadio,String siteImg,String openTime,String endTime);



    }
}

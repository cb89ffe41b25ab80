/*
 * Contract for publishing a task. The Model loads the unit list and sends the task form. The View
 * receives the units, a chosen Unit, a selection index and a plain success signal after
 * publishing.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ComeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void loadUnit(List<Unit> data);

        /**
         * Overloads the no-argument onSucess. This one hands over a single Unit, while the other
         * just signals that publishing succeeded.
         */
        void onSucess(Unit data);

        void select(int i);

        void onSucess();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        /**
         * Apart from type and the coordinates, every field is sent as a String,
         * including the unitPrice, areas and unitId.
         */
        Observable<BaseBean> publishTask(int type, String title, String address, String startTime, String endTime, double longitude, double latitude, String carNumber, String carClaim, String goodsId, String goodsName, String unitId, String unitName, String unitPrice, String moneyType, String deliveryContact, String remarks, String deliveryContactRadio, String areas, String deliveryImg);

        /**
         * Its result feeds loadUnit. A Unit's id, name and price are later sent to publishTask as
         * strings.
         */
        Observable<BaseBean<List<Unit>>> unit();
    }
}

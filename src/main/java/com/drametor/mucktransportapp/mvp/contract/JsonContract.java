/*
 * Declares the Model requests for unit options and for publishing a task, with View callbacks for
 * the unit list, the chosen unit, list selections and a finished publish.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface JsonContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loadUnit(List<Unit> units);

        void onSucess();

        void onSucess(Unit bean);

        /**
         * select and selects take only a position index, so the View must keep the lists those
         * indexes point into.
         */
        void select(int position);

        void selects(int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        /**
         * Takes no arguments and returns every Unit.
         */
        Observable<BaseBean<List<Unit>>> unit();

        /**
         * Takes 30 positional arguments. Coordinates are doubles and nearly all the rest are
         * Strings, including ids, prices and distance, so a misordered String argument still
         * compiles. Origin fields come before purpose fields, but startTime and endTime sit
         * between purposeAddress and purposeLongitude.
         */
        Observable<BaseBean> publishTask(int taskType, String outsetTitle, String outsetAddress, double outsetLongitude, double outsetLatitude, String purposeTitle, String purposeAddress, String startTime, String endTime, double purposeLongitude, double purposeLatitude, String distance, String carNumber, String carClaim, String goodsId, String goodsName, String unitId, String unitName, String unitPrice, String consumptiveId, String consumptiveTaskId, String moneyType, String deliveryContact, String receivingContact, String remarks, String deliveryContactRadio, String receivingContactRadio, String areas, String deliveryImg, String receivingImg);
    }
}

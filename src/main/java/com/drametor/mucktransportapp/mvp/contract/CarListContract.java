package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for picking a car, with one apply call for each kind of task.
 */
public interface CarListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void carList(List<CarBean> list);

        void apply();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        Observable<BaseBean<List<CarBean>>> getCarList(int pageNumber);

        /**
         * Takes the same arguments as carApplyCon in AbsorptiveContract.
         */
        Observable<BaseBean> carApplyCon(int taskId, String carId, int staffId, String goodsId);

        /**
         * Applies a car to a goods task by task id. There is no goods id here, unlike carApplyCon.
         */
        Observable<BaseBean> carApplyGoods(int taskId, int staffId, String carId);
    }
}

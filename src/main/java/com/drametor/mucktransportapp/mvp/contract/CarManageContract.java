/*
 * Contract for a paged list of the user's cars that supports deletion. The Model loads a page or
 * deletes one car by its int id. The View receives the list, or a success or failure signal.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CarManageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void carList(List<CarBean> list);

        /**
         * Both this and onFail carry no data, so the View must already know which car it asked to
         * delete.
         */
        void onSucess();

        void onFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        Observable<BaseBean<List<CarBean>>> getCarList(int pageNumber);

        /**
         * Deletes one car by its id.
         */
        Observable<BaseBean> delete(int carId);
    }
}

/*
 * Contract for a car search screen with filters. The Model searches cars page by page, loads area
 * lists by type and loads car types. The View receives the results, the filter lists and a dismiss
 * signal for the filter popups.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.CarTypeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface FindCarContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loadCar(List<CarBean> list);

        void areas(List<AreasBean> list);

        /**
         * Receives the full type list together with the chosen CarTypeBean, so the View can mark
         * the selection.
         */
        void carType(List<CarTypeBean> list, CarTypeBean carTypeBean);

        void dismiss();

        void carTypeList(List<CarTypeBean> list);

        void city(AreasBean areasBean, List<AreasBean> list);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        /**
         * The area, type and dimension filters are sent as strings. The location is sent as
         * doubles next to the page number.
         */
        Observable<BaseBean<List<CarBean>>> searchCar(int pageNumber, String areas, String typeId, String carLong, String carWidth, String carHigh, String volume, double longitude, double latitude);

        /**
         * Loads the area list of the given type; each type needs its own call.
         */
        Observable<BaseBean<List<AreasBean>>> consumtiveAreas(int type);

        Observable<BaseBean<List<CarTypeBean>>> getCarTypeList();
    }
}

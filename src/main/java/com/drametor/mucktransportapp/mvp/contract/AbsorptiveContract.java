package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the screen callbacks with the requests for one task. Model methods only return streams,
 * and View methods only receive results.
 */
public interface AbsorptiveContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //显示信息
        void details(AbsorptiveTaskBean absorptiveTaskBean);


        /**
         * Receives the code the rate was requested for, together with the rate that came
         * back.
         */
        void charges(String code, TaxRate taxRate);

        void apply();

        void carInfo(List<CarBean> list);

        void loadJurisdiction(JurisdictionBean bean);

        void charge(String code, TaxRate bean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {

        Observable<BaseBean<AbsorptiveTaskBean>> getTaskDetails(int taskId);

        Observable<BaseBean<TaxRate>> serviceCharge(String code);

        /**
         * Sends the task, car, staff and goods ids. The reply has no typed payload.
         */
        Observable<BaseBean> carApplyCon(int taskId, String carId, int staffId, String goodsId);

        Observable<BaseBean<List<CarBean>>> getUserCar();

        Observable<BaseBean<JurisdictionBean>> getJurisdiction();
    }
}

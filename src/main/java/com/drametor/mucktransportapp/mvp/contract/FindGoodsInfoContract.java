package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the detail page of a goods entry, including applying a car to it.
 */
public interface FindGoodsInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void carInfo(List<CarBean> list);

        void details(FindGoodsBean findGoodsBean);

        void apply();

        /**
         * The first argument is the code the rate was requested for, as in charge(). Both come with a
         * TaxRate.
         */
        void charges(String code, TaxRate bean);

        void loadJurisdiction(JurisdictionBean bean);

        void charge(String code, TaxRate bean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        Observable<BaseBean<FindGoodsBean>> getGoodsDetail(int goodsId);

        Observable<BaseBean<List<CarBean>>> getUserCar();

        Observable<BaseBean> carApplyGoods(int taskId, int staffId, String carId);

        /**
         * Sends a dictionary code and returns the matching TaxRate.
         */
        Observable<BaseBean<TaxRate>> serviceCharge(String code);

        Observable<BaseBean<JurisdictionBean>> getJurisdiction();
    }
}

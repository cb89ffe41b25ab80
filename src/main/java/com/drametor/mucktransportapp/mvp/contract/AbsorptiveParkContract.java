/*
 * Declares the View callbacks and Model requests for a paged, filtered list of ConsumtiveSiteBean
 * entries. The View gets area, city and goods-type data to build its filters, and the list that
 * the Model returns for the chosen filters.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AbsorptiveParkContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void areas(List<AreasBean> list);

        /**
         * Passes the chosen parent AreasBean together with its child list, so the View knows which
         * area the cities belong to.
         */
        void city(AreasBean area, List<AreasBean> list);

        void dismiss();

        void goodsType(List<GoodsTypeBean> list);

        void onSucess(List<ConsumtiveSiteBean> consumtiveSiteBeanList);

        /**
         * Receives the full goods-type list and the one currently chosen, so the View can mark the
         * current choice.
         */
        void screen(List<GoodsTypeBean> goodsTypeBeanList, GoodsTypeBean goodsTypeBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        /**
         * The areas and receive filters are plain Strings; the page is an int page number.
         */
        Observable<BaseBean<List<ConsumtiveSiteBean>>> allSiteList(int pageNumber, String areas, String receive);

        Observable<BaseBean<List<AreasBean>>> consumtiveAreas(int type);

        Observable<BaseBean<List<GoodsTypeBean>>> getGoodsType();
    }
}

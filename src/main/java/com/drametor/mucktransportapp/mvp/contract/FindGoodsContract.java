/*
 * Contract for a goods (task) search screen. The Model loads areas, goods types and a page of
 * tasks. The View receives those lists, plus the filter, sort and city choices with their selected
 * items.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.bean.Sort;
import com.drametor.mucktransportapp.bean.Transport;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface FindGoodsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives both lists along with the item clicked in each, so the View can rebuild the
         * screen popup with those two marked.
         */
        void screen(List<Transport> typeList, Transport clickedType, List<GoodsTypeBean> goodTypeList, GoodsTypeBean clickedGoodType);

        void sort(Sort clickSort, List<Sort> sortList);

        void city(AreasBean clickArea, List<AreasBean> areasList);

        void dismiss();

        void goodsType(List<GoodsTypeBean> list);

        void areas(List<AreasBean> list);

        void taskList(List<FindGoodsBean> list);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        Observable<BaseBean<List<AreasBean>>> getAreas();

        Observable<BaseBean<List<GoodsTypeBean>>> getGoodsType();

        /**
         * The filters and the orderType sort key are strings. The page is an int and the location
         * is two doubles.
         */
        Observable<BaseBean<List<FindGoodsBean>>> getTaskList(String areas, String taskType, String goodsId, int pageNumber, double longitude, double latitude, String orderType);
    }
}

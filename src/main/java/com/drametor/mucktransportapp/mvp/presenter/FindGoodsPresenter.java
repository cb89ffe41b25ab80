/*
 * Fetches areas, task lists and goods types through the model and passes successful results to the
 * view, with RxUtils applying schedulers tied to the view. It also builds three drop-down popups:
 * city, sort order and a two-grid screen filter. Each popup changes the check flags inside the
 * lists the caller passes in, then reports the choice to the view. The city and sort popups report
 * on each row click. The screen popup keeps its pending choice in three presenter fields until its
 * confirm button sends it. Every popup tells the view when it is dismissed.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.bean.Sort;
import com.drametor.mucktransportapp.bean.Transport;
import com.drametor.mucktransportapp.config.TransportConfig;
import com.drametor.mucktransportapp.mvp.contract.FindGoodsContract;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.drop.PopWinDownUtil;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance per fragment scope; the constructor and the four fields below are filled by
 * dependency injection.
 */
@FragmentScope
public class FindGoodsPresenter extends BasePresenter<FindGoodsContract.Model, FindGoodsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FindGoodsPresenter(FindGoodsContract.Model model, FindGoodsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected collaborators after the base teardown, so later calls that build a
     * subscriber would get a null error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Builds the area list in this order: a leading unchecked "全部" entry, then each server area,
     * then the caller's area if it was not found. The server area that matches areas is swapped
     * for a new checked copy rather than changed in place. Example: areas "X" and server data [A,
     * X] give [全部, A, X(checked)]. With areas "Y", the result is [全部, A, X, Y(checked)].
     */
    public void getAreas(String areas) {
        Observable<BaseBean<List<AreasBean>>> areas1 = mModel.getAreas();
        RxUtils.applySchedulers(mRootView)
                .apply(areas1)
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AreasBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AreasBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            List<AreasBean> list = new ArrayList<>();
                            list.add(new AreasBean("全部", false));
                            for (AreasBean bean : listBaseBean.getData()) {
                                // Exact, case-sensitive string match against the area currently
                                // selected by the caller.
                                if (bean.getAreas().equals(areas)) {
                                    list.add(new AreasBean(bean.getAreas(), true));
                                } else
                                    list.add(bean);
                            }
                            // An empty or null areas adds nothing. Otherwise the check relies on
                            // AreasBean's equality against a bean built from the name alone.
                            if (!TextUtils.isEmpty(areas) && !list.contains(new AreasBean(areas)))
                                list.add(new AreasBean(areas, true));
                            // On failure the server message is shown as a toast only when it is
                            // non-empty; the view gets no callback either way.
                            mRootView.areas(list);
                        } else if (!TextUtils.isEmpty(listBaseBean.getMsg()))
                            MyToast.show(listBaseBean.getMsg());
                    }
                });
    }

    /**
     * Passes every filter and the location to the model unchanged. Only a successful response
     * reaches the view; a failed response is silent, and transport errors go to the error handler.
     */
    public void taskList(String areas, String taskType, String goodsId, int pageNumber, double longitude, double latitude, String orderType) {
        Observable<BaseBean<List<FindGoodsBean>>> tasks = mModel.getTaskList(areas, taskType, goodsId, pageNumber, longitude, latitude, orderType);
        RxUtils.applySchedulers(mRootView)
                .apply(tasks)
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FindGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<FindGoodsBean>> bean) {
                        if (bean.isSuccess())
                            mRootView.taskList(bean.getData());
                    }
                });
    }

    /**
     * Delivers the goods-type list to the view on success only; nothing is shown on failure.
     */
    public void getGoodsType() {
        Observable<BaseBean<List<GoodsTypeBean>>> goodsType = mModel.getGoodsType();
        RxUtils.applySchedulers(mRootView)
                .apply(goodsType)
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodsTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<GoodsTypeBean>> bean) {
                        if (bean.isSuccess())
                            mRootView.goodsType(bean.getData());
                    }
                });
    }

    /**
     * Shows the areas from data in a popup list under anchor, drawing checked rows in yellow and
     * the rest in the normal text colour. Clicking a row makes it the single checked entry, hands
     * the item and the changed list to the view, and hides the popup.
     */
    public void sortCity(Activity activity, List<AreasBean> data, View anchor) {
        //创建滑动条目文件，转成View
        View contentView = activity.getLayoutInflater().inflate(R.layout.list_sort, null);
        RecyclerView list = contentView.findViewById(R.id.lv_sort);
        RefreshUtils.initList(list);
        PopWinDownUtil win = new PopWinDownUtil(activity, contentView, anchor);
        list.setAdapter(new BaseQuickAdapter<AreasBean, BaseViewHolder>(R.layout.item_sort, data) {
            @Override
            protected void convert(BaseViewHolder helper, AreasBean item) {
                helper.setText(R.id.tv_position_name, item.getAreas());
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.yellow : R.color.c_323233));
                helper.setOnClickListener(R.id.tv_position_name, v -> {
                    // Matches by area name, so every entry sharing the clicked name is checked and
                    // all others are cleared; the caller's list is changed in place.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getAreas().equals(item.getAreas()))
                            data.get(i).setCheck(true);
                        else
                            data.get(i).setCheck(false);
                    }
                    mRootView.city(item, data);
                    win.hide();
                });
            }
        });
        // The dismiss listener is set after show; on dismiss it hides the popup and tells the
        // view, so the view can reset its header state.
        win.show();
        win.setOnDismissListener(() -> {
            win.hide();
            mRootView.dismiss();
        });
    }

    /**
     * Same popup flow as sortCity, but for sort options: rows show getName while selection is
     * keyed by getType.
     */
    public void sort(Activity activity, List<Sort> data, View anchor) {
        //创建滑动条目文件，转成View
        View contentView = activity.getLayoutInflater().inflate(R.layout.list_sort, null);
        RecyclerView list = contentView.findViewById(R.id.lv_sort);
        RefreshUtils.initList(list);
        PopWinDownUtil win = new PopWinDownUtil(activity, contentView, anchor);
        list.setAdapter(new BaseQuickAdapter<Sort, BaseViewHolder>(R.layout.item_sort, data) {
            @Override
            protected void convert(BaseViewHolder helper, Sort item) {
                helper.setText(R.id.tv_position_name, item.getName());
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.yellow : R.color.c_323233));
                helper.setOnClickListener(R.id.tv_position_name, v -> {
                    for (int i = 0; i < data.size(); i++) {
                        // Compares by type, so two options with different names but equal types
                        // are both checked.
                        if (data.get(i).getType().equals(item.getType()))
                            data.get(i).setCheck(true);
                        else
                            data.get(i).setCheck(false);
                    }
                    mRootView.sort(item, data);
                    win.hide();
                });
            }
        });
        win.show();
        win.setOnDismissListener(() -> {
            win.hide();
            mRootView.dismiss();
        });
    }

    /**
     * Pending choices of the screen popup, kept between grid clicks and the confirm button. They
     * are not cleared when sortScreen opens again. A confirm with no new clicks therefore sends
     * the choice left from the previous popup, or null after a reset.
     */
    List<Transport> transportLists;
    Transport transports;
    GoodsTypeBean goodsTypeBeans;

    /**
     * Shows two four-column grids, one of transports and one of goods types. A click checks the
     * tapped cell alone in its grid and records it as pending, but the view hears nothing until
     * confirm.
     */
    public void sortScreen(Activity activity, List<Transport> data, List<GoodsTypeBean> data1, View anchor) {
        // Kept in a field because the reset button swaps in a fresh list, and the click handler
        // and confirm must use whichever list is current.
        transportLists = data;
        View contentView = activity.getLayoutInflater().inflate(R.layout.item_sort_absorptive, null);
        RecyclerView list = contentView.findViewById(R.id.lv_transport);
        RefreshUtils.initGrid(activity, list, 4);
        RecyclerView list1 = contentView.findViewById(R.id.lv_goods);
        RefreshUtils.initGrid(activity, list1, 4);
        PopWinDownUtil win = new PopWinDownUtil(activity, contentView, anchor);
        BaseQuickAdapter<Transport, BaseViewHolder> adapter = new BaseQuickAdapter<Transport, BaseViewHolder>(R.layout.item_transport, transportLists) {
            @Override
            protected void convert(BaseViewHolder helper, Transport item) {
                helper.setText(R.id.cb_item_sort, item.getName());
                helper.setChecked(R.id.cb_item_sort, item.isCheck());
                helper.setOnClickListener(R.id.cb_item_sort, x -> {
                    for (int i = 0; i < transportLists.size(); i++) {
                        if (transportLists.get(i).getName().equals(item.getName()))
                            transportLists.get(i).setCheck(true);
                        else
                            transportLists.get(i).setCheck(false);
                    }
                    transports = item;
                    // Redraws the whole grid because the click also unchecked other cells.
                    notifyDataSetChanged();
                });
            }
        };
        list.setAdapter(adapter);
        BaseQuickAdapter<GoodsTypeBean, BaseViewHolder> adapter1 = new BaseQuickAdapter<GoodsTypeBean, BaseViewHolder>(R.layout.item_transport, data1) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsTypeBean item) {
                helper.setText(R.id.cb_item_sort, item.getGoods_name());
                helper.setChecked(R.id.cb_item_sort, item.isCheck());
                helper.setOnClickListener(R.id.cb_item_sort, x -> {
                    for (int i = 0; i < data1.size(); i++) {
                        if (data1.get(i).getGoods_name().equals(item.getGoods_name()))
                            data1.get(i).setCheck(true);
                        else
                            data1.get(i).setCheck(false);
                    }
                    // The goods grid works on data1 directly; unlike the transport list, it is
                    // never replaced.
                    goodsTypeBeans = item;
                    notifyDataSetChanged();
                });
            }
        };
        list1.setAdapter(adapter1);
        win.show();
        win.setOnDismissListener(() -> {
            win.hide();
            mRootView.dismiss();
        });
        // Reset rebuilds the transport list from TransportConfig.getType() instead of clearing
        // flags. It clears the goods flags in place and nulls both pending choices. The popup
        // stays open.
        contentView.findViewById(R.id.tv_reast).setOnClickListener(x -> {
            transportLists = TransportConfig.getType();
            adapter.setNewData(transportLists);
            for (GoodsTypeBean bean : data1) {
                bean.setCheck(false);
            }
            adapter1.setNewData(data1);
            transports = null;
            goodsTypeBeans = null;
        });
        // Confirm sends both lists and both pending choices, either of which may be null, then
        // hides the popup.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRootView.screen(transportLists, transports, data1, goodsTypeBeans);
                win.hide();
            }
        });
    }
}

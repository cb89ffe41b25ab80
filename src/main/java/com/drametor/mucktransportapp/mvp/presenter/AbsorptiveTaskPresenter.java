/*
 * Presenter for a task list screen that loads tasks, goods types and areas through the model and
 * builds three drop-down pop-ups: area, sort order, and a combined transport and goods filter.
 * Network calls share one pattern: the model observable goes through
 * RxUtils.applySchedulers(mRootView) and an ErrorHandleSubscriber bound to mErrorHandler, and only
 * successful responses reach the view. The pop-ups do not copy their lists; clicks rewrite check
 * flags on the caller's objects in place. The filter pop-up keeps its picks in presenter fields
 * until its confirm button passes them to view.screen, and each pop-up's dismissal calls
 * view.dismiss.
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
import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.bean.Sort;
import com.drametor.mucktransportapp.bean.Transport;
import com.drametor.mucktransportapp.config.TransportConfig;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveTaskContract;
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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class AbsorptiveTaskPresenter extends BasePresenter<AbsorptiveTaskContract.Model, AbsorptiveTaskContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AbsorptiveTaskPresenter(AbsorptiveTaskContract.Model model, AbsorptiveTaskContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Passes every filter argument to the model unchanged; a response that reports failure is
     * ignored with no toast or view callback.
     */
    public void taskList(String moneyType, int pageNumber, String goodsName, double longitude, double latitude, String areas, String orderType) {
        RxUtils.applySchedulers(mRootView).apply(mModel.taskList(moneyType, pageNumber, goodsName, longitude, latitude, areas, orderType)).subscribe(new ErrorHandleSubscriber<BaseBean<List<AbsorptiveTaskBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<AbsorptiveTaskBean>> response) {

                if (response.isSuccess()) {
                    mRootView.loadTask(response.getData());
                }
            }
        });
    }

    public void getGoodsType() {
        RxUtils.applySchedulers(mRootView).apply(mModel.getGoodsType()).subscribe(new ErrorHandleSubscriber<BaseBean<List<GoodsTypeBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<GoodsTypeBean>> response) {

                if (response.isSuccess()) {
                    mRootView.goodsType(response.getData());
                }
            }
        });
    }

    /**
     * The areas argument is not sent to the server: the model is always asked with 2, and areas
     * only names the current selection, used to mark the matching entry. Example: the server
     * returns A and B with areas "B", giving 全部, A, B(checked); with areas "C" the result is 全部,
     * A, B, C(checked), because a non-empty selection missing from the server list is appended.
     */
    public void getAreas(String areas) {
        RxUtils.applySchedulers(mRootView).apply(mModel.consumtiveAreas(2)).subscribe(new ErrorHandleSubscriber<BaseBean<List<AreasBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<AreasBean>> response) {

                if (response.isSuccess()) {
                    // The leading 全部 entry is always present and unchecked, so it is index 0 of
                    // what the view receives.
                    List<AreasBean> beanList = new ArrayList<>();
                    beanList.add(new AreasBean("全部", false));
                    for (AreasBean areasBean : response.getData()) {
                        // A matching entry is replaced by a new checked AreasBean rather than by
                        // mutating the server object; non-matching server beans are passed through
                        // as they came.
                        if (areasBean.getAreas().equals(areas)) {
                            beanList.add(new AreasBean(areasBean.getAreas(), true));
                        } else {
                            beanList.add(areasBean);
                        }
                    }
                    // Whether the selection is already present is decided by AreasBean.equals
                    // against a bean built from the name alone; TextUtils.isEmpty skips the append
                    // for both null and an empty selection.
                    if (!TextUtils.isEmpty(areas) && !beanList.contains(new AreasBean(areas))) {
                        beanList.add(new AreasBean(areas, true));
                    }
                    mRootView.areas(beanList);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        MyToast.show(response.getMsg());
                    }
                }

            }
        });
    }

    /**
     * Shows a single-choice list anchored to the given view. A tap marks every entry whose name
     * equals the tapped one and clears the rest, directly in the caller's list. It then reports
     * the tapped bean and that list to view.city and hides the pop-up; the adapter is not
     * refreshed because the pop-up closes.
     */
    public void sortCity(Activity activity, List<AreasBean> list, View view) {
        View v = activity.getLayoutInflater().inflate(R.layout.list_sort, null);
        RecyclerView lv = v.findViewById(R.id.lv_sort);
        RefreshUtils.initList(lv);
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(activity, v, view);

        BaseQuickAdapter adapter = new BaseQuickAdapter(
                R.layout.item_sort, list) {
            @Override
            protected void convert(BaseViewHolder helper, Object o) {
                AreasBean areasBean = (AreasBean) o;
                helper.setText(R.id.tv_position_name, areasBean.getAreas());
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, areasBean.isCheck() ? R.color.yellow : R.color.c_323233));
                helper.setOnClickListener(R.id.tv_position_name, v -> {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAreas().equals(areasBean.getAreas())) {
                            list.get(i).setCheck(true);
                        } else
                            list.get(i).setCheck(false);
                    }
                    mRootView.city(areasBean, list);
                    popWinDownUtil.hide();
                });
            }
        };
        lv.setAdapter(adapter);
        popWinDownUtil.show();
        // The listener is attached after show(); on dismissal it calls hide again and tells the
        // view through dismiss().
        popWinDownUtil.setOnDismissListener(() -> {
            popWinDownUtil.hide();
            mRootView.dismiss();
        });
    }

    /**
     * Same single-choice pop-up as sortCity, but entries are matched by getType rather than by
     * name, and the result goes to view.sort.
     */
    public void sort(Activity activity, List<Sort> list, View view) {

        View v = activity.getLayoutInflater().inflate(R.layout.list_sort, null);
        RecyclerView lv = v.findViewById(R.id.lv_sort);
        RefreshUtils.initList(lv);
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(activity, v, view);
        BaseQuickAdapter adapter = new BaseQuickAdapter(
                R.layout.item_sort, list) {
            @Override
            protected void convert(BaseViewHolder helper, Object o) {
                Sort sort = (Sort) o;
                helper.setText(R.id.tv_position_name, sort.getName());
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, sort.isCheck() ? R.color.yellow : R.color.c_323233));
                helper.setOnClickListener(R.id.tv_position_name, v -> {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getType().equals(sort.getType())) {
                            list.get(i).setCheck(true);
                        } else
                            list.get(i).setCheck(false);

                    }
                    mRootView.sort(sort, list);
                    popWinDownUtil.hide();
                });
            }
        };
        lv.setAdapter(adapter);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> {
            popWinDownUtil.hide();
            mRootView.dismiss();
        });
    }

    /**
     * Filter pop-up state shared by sortScreen's click handlers and its reset and confirm buttons.
     * The two picks are not cleared when sortScreen opens again, so earlier picks remain until
     * reset is pressed or a new pick replaces them.
     */
    List<Transport> transportLists;
    Transport transports;
    GoodsTypeBean goodsTypeBeans;

    /**
     * The transports parameter shadows the field of the same name, which is why the handlers reach
     * the field through AbsorptiveTaskPresenter.this.transports; inside the reset lambda, plain
     * this already means the presenter.
     */
    public void sortScreen(Activity activity, List<Transport> transports, List<GoodsTypeBean> goodsTypes, View view) {
        transportLists = transports;
        View v = activity.getLayoutInflater().inflate(R.layout.item_sort_absorptive, null);
        RecyclerView transportList = v.findViewById(R.id.lv_transport);
        RefreshUtils.initGrid(activity, transportList, 4);
        RecyclerView goodList = v.findViewById(R.id.lv_goods);
        RefreshUtils.initGrid(activity, goodList, 4);
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(activity, v, view);
        BaseQuickAdapter transportAdapter = new BaseQuickAdapter(
                R.layout.item_transport, transportLists) {
            @Override
            protected void convert(BaseViewHolder helper, Object o) {
                Transport sort = (Transport) o;
                helper.setText(R.id.cb_item_sort, sort.getName());
                helper.setChecked(R.id.cb_item_sort, sort.isCheck());

                // Single choice by type over the field transportLists, not the parameter, so after
                // a reset the clicks act on the replacement list. notifyDataSetChanged redraws the
                // checkboxes because this pop-up stays open after a pick.
                helper.setOnClickListener(R.id.cb_item_sort, v -> {
                    for (int i = 0; i < transportLists.size(); i++) {
                        if (transportLists.get(i).getType().equals(sort.getType())) {
                            transportLists.get(i).setCheck(true);
                        } else
                            transportLists.get(i).setCheck(false);

                    }
                    AbsorptiveTaskPresenter.this.transports = sort;
                    notifyDataSetChanged();
                });
            }
        };
        transportList.setAdapter(transportAdapter);
        BaseQuickAdapter goodsAdapter = new BaseQuickAdapter(
                R.layout.item_transport, goodsTypes) {
            @Override
            protected void convert(BaseViewHolder helper, Object o) {
                GoodsTypeBean sort = (GoodsTypeBean) o;
                helper.setText(R.id.cb_item_sort, sort.getGoods_name());
                helper.setChecked(R.id.cb_item_sort, sort.isCheck());
                // Single choice by goods_name on the caller's goodsTypes list, redrawn at once for
                // the same reason.
                helper.setOnClickListener(R.id.cb_item_sort, v -> {
                    for (int i = 0; i < goodsTypes.size(); i++) {
                        if (goodsTypes.get(i).getGoods_name().equals(sort.getGoods_name())) {
                            goodsTypes.get(i).setCheck(true);
                        } else
                            goodsTypes.get(i).setCheck(false);
                    }
                    goodsTypeBeans = sort;
                    notifyDataSetChanged();
                });
            }
        };
        goodList.setAdapter(goodsAdapter);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> {
            popWinDownUtil.hide();
            mRootView.dismiss();
        });
        // Reset points transportLists at whatever TransportConfig.getTransport() returns and hands
        // that list to the adapter, so the caller's original transport list is no longer
        // referenced. The goods list is kept and its flags are cleared in place, and both picks
        // become null.
        v.findViewById(R.id.tv_reast).setOnClickListener(v1 -> {
            transportLists = TransportConfig.getTransport();
            transportAdapter.setNewData(transportLists);
            for (int i = 0; i < goodsTypes.size(); i++) {
                goodsTypes.get(i).setCheck(false);
            }
            goodsAdapter.setNewData(goodsTypes);
            this.transports = null;
            this.goodsTypeBeans = null;
        });
        // Confirm passes both lists and both picks to view.screen, then hides the pop-up; either
        // pick may be null when no choice was made or after a reset.
        v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRootView.screen(transportLists, AbsorptiveTaskPresenter.this.transports, goodsTypes, goodsTypeBeans);
                popWinDownUtil.hide();
            }
        });
    }

}

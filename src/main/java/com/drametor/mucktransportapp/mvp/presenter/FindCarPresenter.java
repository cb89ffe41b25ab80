/*
 * Drives a car-search screen. It loads search results, the area filter and the car-type list from
 * the model, and builds two drop-down pop-ups for picking an area or a car type. Each network
 * method runs its request through RxUtils.applySchedulers with the view, sends errors to the
 * injected RxErrorHandler, and passes data to the view on success. sortCity and sortScreen inflate
 * a layout and show it in a PopWinDownUtil under llTitle. They mark a choice by setting the check
 * flag on the caller's own list objects. sortScreen keeps its pending choice in carTypeBeans until
 * the confirm button sends it.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.CarTypeBean;
import com.drametor.mucktransportapp.mvp.contract.FindCarContract;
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
public class FindCarPresenter extends BasePresenter<FindCarContract.Model, FindCarContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FindCarPresenter(FindCarContract.Model model, FindCarContract.View rootView) {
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

    public void searchCar(int pageNumber, String areas, String typeId, String carLong, String
            carWidth, String carHigh, String volume, double longitude, double latitude) {
        // Every filter and the position go straight to the model. Empty or null filters are
        // left to the model and server.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.searchCar(pageNumber, areas, typeId, carLong, carWidth, carHigh, volume, longitude, latitude))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CarBean>> carBeanBaseBean) {
                        // Results reach loadCar only on success. A failed page gives no message
                        // and no callback.
                        if (carBeanBaseBean.isSuccess()) {
                            mRootView.loadCar(carBeanBaseBean.getData());
                        }
                    }
                });
    }

    /**
     * 筛选条
     *
     * @param baseCity
     */
    public void getAreas(String baseCity) {
        // The model is always asked with the fixed value 1. baseCity only marks or adds the chosen
        // entry below and does not narrow the request.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.consumtiveAreas(1))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AreasBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AreasBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            List<AreasBean> cityBeans = new ArrayList<>();
                            // The list always starts with an unchecked "全部" entry ahead of the
                            // server's areas.
                            cityBeans.add(new AreasBean("全部", false));
                            for (AreasBean cityCode : listBaseBean.getData()) {
                                // An area whose name matches baseCity is replaced by a new checked
                                // AreasBean. Other areas are added as the same objects the server
                                // returned. Example: with baseCity "A" and data A, B, the list
                                // becomes 全部, A (checked), B.
                                if (cityCode.getAreas().equals(baseCity)) {
                                    cityBeans.add(new AreasBean(cityCode.getAreas(), true));
                                } else {
                                    cityBeans.add(cityCode);
                                }
                            }
                            // If baseCity is non-empty and contains reports no match, baseCity is
                            // appended checked at the end; the match depends on how AreasBean
                            // defines equality. Example: with data A, B and baseCity "C", the list
                            // becomes 全部, A, B, C (checked). An empty baseCity adds nothing.
                            if (!TextUtils.isEmpty(baseCity) && !cityBeans.contains(new AreasBean(baseCity))) {
                                cityBeans.add(new AreasBean(baseCity, true));
                            }
                            mRootView.areas(cityBeans);
                        }
                        // This check does not depend on the success test, so the server message is
                        // shown on success and on failure alike.
                        if (!TextUtils.isEmpty(listBaseBean.getMsg())) {
                            MyToast.show(listBaseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 车辆类型
     */
    public void getCarType() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getCarTypeList())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CarTypeBean>> carTypeBeanBaseBean) {
                        if (carTypeBeanBaseBean.isSuccess()) {
                            mRootView.carTypeList(carTypeBeanBaseBean.getData());
                        }
                    }
                });
    }

    /**
     * 页面筛选
     */
    public void sortCity(Activity activity, List<AreasBean> mCitys, View llTitle) {
        View dropView = activity.getLayoutInflater().inflate(R.layout.list_sort, null);
        RecyclerView view =  dropView.findViewById(R.id.lv_sort);
        RefreshUtils.initList(view);

        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(activity, dropView, llTitle);
        view.setAdapter(new BaseQuickAdapter<AreasBean, BaseViewHolder>(R.layout.item_sort, mCitys) {
            @Override
            protected void convert(BaseViewHolder helper, AreasBean item) {
                helper.setText(R.id.tv_position_name, item.getAreas());
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.yellow : R.color.c_323233));
                helper.setOnClickListener(R.id.tv_position_name, v -> {
                    // Tapping an entry checks every area whose name equals the tapped one and
                    // unchecks all others. This changes mCitys in place, so the caller's list
                    // keeps the choice for the next time the pop-up opens.
                    for (int i = 0; i < mCitys.size(); i++) {
                        if (mCitys.get(i).getAreas().equals(item.getAreas())) {
                            mCitys.get(i).setCheck(true);
                        } else {
                            mCitys.get(i).setCheck(false);
                        }
                    }
                    mRootView.city(item, mCitys);
                    popWinDownUtil.hide();

                });
            }
        });
        popWinDownUtil.show();
        // The dismiss listener hides the pop-up and tells the view through dismiss.
        popWinDownUtil.setOnDismissListener(() -> {
            popWinDownUtil.hide();
            mRootView.dismiss();
        });
    }

    /**
     * Holds the car type picked in the open sortScreen pop-up until confirm; reset sets it to
     * null. It is not cleared when sortScreen opens again, so a confirm without a new tap resends
     * the previous choice.
     */
    CarTypeBean carTypeBeans;

    public void sortScreen(Activity activity, final List<CarTypeBean> carTypeList, View llTitle) {
        View dropView = activity.getLayoutInflater().inflate(R.layout.item_sort_absorptive, null);
        RecyclerView viewById = dropView.findViewById(R.id.lv_transport);
        RefreshUtils.initGrid(activity, viewById, 4);

        ((TextView) dropView.findViewById(R.id.tv_type_name)).setText("车类型");
        dropView.findViewById(R.id.tv_type_name1).setVisibility(View.GONE);
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(activity, dropView, llTitle);
        BaseQuickAdapter adapter = new BaseQuickAdapter<CarTypeBean, BaseViewHolder>(R.layout.item_transport, carTypeList) {
            @Override
            protected void convert(BaseViewHolder helper, CarTypeBean item) {
                helper.setText(R.id.cb_item_sort, item.getType_name());
                helper.setChecked(R.id.cb_item_sort, item.isCheck());
                helper.setOnClickListener(R.id.cb_item_sort, v -> {
                    // A tap checks each type whose name equals the tapped one and unchecks the
                    // rest, in carTypeList itself. The choice is stored in carTypeBeans and the
                    // adapter redraws, but nothing goes to the view until confirm.
                    for (int i = 0; i < carTypeList.size(); i++) {
                        if (carTypeList.get(i).getType_name().equals(item.getType_name())) {
                            carTypeList.get(i).setCheck(true);
                        } else {
                            carTypeList.get(i).setCheck(false);
                        }
                    }
                    carTypeBeans = item;
                    this.notifyDataSetChanged();
                });
            }
        };
        viewById.setAdapter(adapter);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> {
            popWinDownUtil.hide();
            mRootView.dismiss();
        });
        // Reset unchecks every type, clears the stored choice and reloads the same list into the
        // adapter so the check boxes redraw. The pop-up stays open.
        dropView.findViewById(R.id.tv_reast).setOnClickListener(v -> {
            for (CarTypeBean transportBean : carTypeList) {
                transportBean.setCheck(false);
            }
            carTypeBeans = null;
            adapter.setNewData(carTypeList);
        });
        dropView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the list and the stored choice, then hides the pop-up. The choice
                // is null if nothing was tapped since a reset or since the first opening.
                mRootView.carType(carTypeList, carTypeBeans);
                popWinDownUtil.hide();
            }
        });
    }
}

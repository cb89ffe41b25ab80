/*
 * Lets the user load their vehicles and apply to a task with one of them. carList fetches a page
 * of vehicles for the view. carApplyGoods and carApplyCon send two kinds of application for a
 * task, the second also carrying a goods id. Both application methods call the view's apply on
 * success and always toast the server message. carList stays silent on a failed response. Each
 * request uses RxUtils.applySchedulers with the view and an ErrorHandleSubscriber built from the
 * injected handler, which onDestroy clears.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.mvp.contract.CarListContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CarListPresenter extends BasePresenter<CarListContract.Model, CarListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CarListPresenter(CarListContract.Model model, CarListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. A request made after this point would build its
        // subscriber with a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 车辆列表
     *
     * @param page
     */
    public void carList(int page) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getCarList(page))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CarBean>> baseBean) {
                        if (baseBean.isSuccess()) {
                            // A failed response gives no view call and no toast, so the list
                            // simply stays as it was.
                            mRootView.carList(baseBean.getData());
                        }
                    }
                });
    }

    /**
     * 申请录取
     *
     * @param taskId
     * @param staffId
     * @param carId
     */
    public void carApplyGoods(int taskId, int staffId, String carId) {
        // taskId and staffId are ints but carId is a String, and all three go to the model
        // unchanged. The view has to supply the id in whatever form the model expects.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carApplyGoods(taskId, staffId, carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            mRootView.apply();
                        }
                        // The toast runs after the success branch whether or not the request
                        // succeeded. It has no empty-message check.
                        MyToast.show(baseBean.getMsg());
                    }
                });
    }

    /**
     * 申请承运
     * @param taskId
     * @param carId
     * @param staffId
     * @param goodsId
     */
    public void carApplyCon(int taskId, String carId, int staffId, String goodsId) {
        // Ends the same way as carApplyGoods, but also sends the goods id.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carApplyCon(taskId, carId, staffId, goodsId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            // This is the same view callback as carApplyGoods, so the view cannot
                            // tell which kind of application succeeded.
                            mRootView.apply();
                        }
                        MyToast.show(baseBean.getMsg());
                    }
                });
    }
}

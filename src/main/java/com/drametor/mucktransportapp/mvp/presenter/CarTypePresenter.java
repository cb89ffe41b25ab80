/*
 * Loads the list of car types for an activity's view. getCarType asks the model for the list,
 * schedules it through RxUtils.applySchedulers and hands the data of a successful response to
 * carTypeList. Failed responses produce no view call, and stream errors go to the injected
 * RxErrorHandler. onDestroy runs the base cleanup first, then drops the injected references.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarTypeBean;
import com.drametor.mucktransportapp.mvp.contract.CarTypeContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CarTypePresenter extends BasePresenter<CarTypeContract.Model, CarTypeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CarTypePresenter(CarTypeContract.Model model, CarTypeContract.View rootView) {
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
     * The method takes no argument and nothing is cached here, so each call issues a new request
     * and the view receives a fresh list every time one succeeds.
     */
    public void getCarType() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getCarTypeList())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CarTypeBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.carTypeList(bean.getData());
                        }
                    }
                });
    }
}

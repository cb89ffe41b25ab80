/*
 * Presenter for the car-condition screen that holds the injected model, view and shared helpers
 * and makes no requests; its only behaviour is releasing those helpers when destroyed.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.mvp.contract.CarConditionContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CarConditionPresenter extends BasePresenter<CarConditionContract.Model, CarConditionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger builds it with the activity's model and view; the annotated fields are injected after
     * the constructor returns.
     */
    @Inject
    public CarConditionPresenter(CarConditionContract.Model model, CarConditionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the four injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

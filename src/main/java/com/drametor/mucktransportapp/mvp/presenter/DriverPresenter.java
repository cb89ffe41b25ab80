/*
 * Loads a staff list for an activity's view and passes the data of a successful response to
 * loadStaffList. The request is scheduled through RxUtils.applySchedulers with the view, and
 * stream errors go to the injected RxErrorHandler. A failed response is dropped silently.
 * onDestroy clears the injected helpers after the base cleanup.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.mvp.contract.DriverContract;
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
public class DriverPresenter extends BasePresenter<DriverContract.Model, DriverContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DriverPresenter(DriverContract.Model model, DriverContract.View rootView) {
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

    public void getDriver() {
        // getStaffList is called with the fixed argument 1. Callers cannot pass another value, so
        // requesting a different list needs another method.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getStaffList(1))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<EmployeeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<EmployeeBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.loadStaffList(bean.getData());
                        }
                    }
                });
    }
}

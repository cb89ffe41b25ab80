/*
 * Submits a driver authentication application made of seven strings and tells the activity's view
 * when it succeeds. The request passes through RxUtils.applySchedulers with the view, and stream
 * errors go to the injected RxErrorHandler. A failed response gives no callback and no toast.
 * onDestroy nulls the injected helpers after the base cleanup.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.DriverAuthContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DriverAuthPresenter extends BasePresenter<DriverAuthContract.Model, DriverAuthContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DriverAuthPresenter(DriverAuthContract.Model model, DriverAuthContract.View rootView) {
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
     * All seven arguments are Strings and are forwarded in this order, so swapping two still
     * compiles but sends the wrong fields. Success calls onSucess with no data.
     */
    public void carDriverApply(String id, String userId, String phone, String driverName, String driversLicensePositive, String driversLicenseAnti, String professionalProve) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carDriverApply(id, userId, phone, driverName, driversLicensePositive, driversLicenseAnti, professionalProve))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.isSuccess()) {
                            mRootView.onSucess();
                        }
                    }
                });
    }
}

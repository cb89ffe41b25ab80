/*
 * Submits a vehicle verification form. carApply forwards its ten String fields to the model in the
 * same order and calls the view's onSucess when the response reports success. A failed response
 * causes no view call and no toast here. Only stream errors reach the injected RxErrorHandler.
 * onDestroy releases the injected references, so carApply must not be called after it.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.CarAuthContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CarAuthPresenter extends BasePresenter<CarAuthContract.Model, CarAuthContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CarAuthPresenter(CarAuthContract.Model model, CarAuthContract.View rootView) {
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
     * Every parameter is a String, so two swapped arguments compile silently and are posted in the
     * wrong slots. For example, exchanging account and accountName would still build and send.
     */
    public void carApply(String id, String userId, String phone, String driverLicense, String muckTransportPermit, String goodsTransportPermit, String policy, String companyName, String account, String accountName) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carApply(id, userId, phone, driverLicense, muckTransportPermit, goodsTransportPermit, policy, companyName,account,accountName))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A failure result is ignored, so the view has to treat a missing onSucess
                        // as the failure case.
                        if (baseBean.isSuccess()) {
                            mRootView.onSucess();
                        }
                    }
                });
    }
}

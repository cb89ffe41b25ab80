/*
 * Submits a consumer's settlement and certification form and tells the view when the server
 * accepts it. consumptiveApply passes its eleven strings to the model in the same order and runs
 * the request through RxUtils.applySchedulers with the view. It subscribes with
 * ErrorHandleSubscriber, so stream errors go to the injected RxErrorHandler rather than to onNext.
 * onDestroy clears the injected fields after the base teardown.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.EnterAuthContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EnterAuthPresenter extends BasePresenter<EnterAuthContract.Model, EnterAuthContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EnterAuthPresenter(EnterAuthContract.Model model, EnterAuthContract.View rootView) {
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
     * 消耗方入驻  ----  认证
     *
     * @param id
     * @param userId
     * @param phone
     * @param venueName
     * @param address
     * @param longitude
     * @param latitude
     * @param info
     * @param license
     * @param approval
     * @param prove
     */
    public void consumptiveApply(String id, String userId, String phone, String venueName, String address,
                                 String longitude, String latitude, String info, String license, String approval,
                                 String prove) {
        // Every argument, including the coordinates and the license, approval and prove strings,
        // is passed through unchanged as text. Nothing here checks for empty or null values, so
        // that is left to the model and the server.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.consumptiveApply(id, userId, phone, venueName, address, longitude, latitude, info, license, approval, prove))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean response) {
                        // A failed response is dropped with no toast and no callback, so the view
                        // hears only of success.
                        if (response.isSuccess()) {
                            mRootView.onSucess();
                        }
                    }
                });

    }
}

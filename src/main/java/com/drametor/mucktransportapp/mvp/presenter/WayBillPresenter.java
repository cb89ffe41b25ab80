/*
 * Presenter for the waybill screen that only keeps the injected model, view and shared helpers; no
 * requests are made and the helpers are released on destroy.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.mvp.contract.WayBillContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WayBillPresenter extends BasePresenter<WayBillContract.Model, WayBillContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger constructs it with the model and view and then injects the annotated fields.
     */
    @Inject
    public WayBillPresenter(WayBillContract.Model model, WayBillContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown, then clears the four injected references.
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

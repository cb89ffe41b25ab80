/*
 * Serves the main screen by checking for app updates and sending the device location to the
 * server. Both calls wrap a model Observable with RxUtils.applySchedulers bound to the view and
 * subscribe with an ErrorHandleSubscriber on the injected RxErrorHandler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.VersionBean;
import com.drametor.mucktransportapp.mvp.contract.MainContract;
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
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 更新检测
     */
    public void check(){
        // Only a successful response reaches the view. The VersionBean list is passed exactly as
        // returned, so deciding what an empty list means is left to update(). A failure flag is
        // dropped silently.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.update())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<VersionBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<VersionBean>> versionBeanBaseBean) {
                        if (versionBeanBaseBean.isSuccess()){
                            mRootView.update(versionBeanBaseBean.getData());
                        }
                    }

                });
    }


    /**
     * Sends the coordinates as the strings given, with no parsing. The response body is ignored,
     * so only transport errors reach the RxErrorHandler.
     */
    public void updateLatLng(String lat,String lng) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.updateLatLng(lat,lng))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean s) {

                    }

                });
    }

    @Override
    public void onDestroy() {
        // The injected references are set to null after the base class tears down.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

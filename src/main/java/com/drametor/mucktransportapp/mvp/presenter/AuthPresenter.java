/*
 * Fetches the current authentication data and the status for a given check id, and passes each
 * result to the view. Both calls go through RxUtils.applySchedulers with the view and an
 * ErrorHandleSubscriber that sends stream errors to the injected RxErrorHandler. Non-success
 * responses are dropped without a callback or message.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.AuthContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AuthPresenter extends BasePresenter<AuthContract.Model, AuthContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AuthPresenter(AuthContract.Model model, AuthContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected fields are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Takes no arguments. On success the view's onSucess receives getData as it is.
     */
    public void auth() {
        RxUtils.applySchedulers(mRootView).apply(mModel.getAuth())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Auth>>(mErrorHandler){

                    @Override
                    public void onNext(BaseBean<Auth> authBaseBean) {

                        if(authBaseBean.isSuccess()){
                            mRootView.onSucess(authBaseBean.getData());
                        }
                    }
                });
    }

    /**
     * The id is passed back along with the status data, so the view knows which record the result
     * belongs to.
     */
    public void check(String id) {
        RxUtils.applySchedulers(mRootView).apply(mModel.getCheck(id)).subscribe(new ErrorHandleSubscriber<BaseBean<AuthStatusBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<AuthStatusBean> authStatusBeanBaseBean) {
                if (authStatusBeanBaseBean.isSuccess()){
                    // This runs only on success; a failed check leaves the view without a callback
                    // for that id.
                    mRootView.check(authStatusBeanBaseBean.getData(),id);
                }
            }
        });
    }
}

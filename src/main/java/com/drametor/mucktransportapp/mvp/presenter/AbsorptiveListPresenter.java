/*
 * Fetches the site list without any parameters and passes it to the view when the response reports
 * success. The request runs through RxUtils.applySchedulers bound to the view, and stream errors
 * go to the injected RxErrorHandler through ErrorHandleSubscriber. onDestroy releases the injected
 * helpers after the base teardown.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveListContract;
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
public class AbsorptiveListPresenter extends BasePresenter<AbsorptiveListContract.Model, AbsorptiveListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AbsorptiveListPresenter(AbsorptiveListContract.Model model, AbsorptiveListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * No page or filter values are sent, so the view receives whatever single list the model
     * returns. An unsuccessful response leaves the view untouched.
     */
    public void siteList() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.siteList())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ConsumtiveSiteBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ConsumtiveSiteBean>> listBaseBean) {
                        if (listBaseBean.isSuccess())
                            mRootView.onSucess(listBaseBean.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these four fields after super.onDestroy() releases the injected helpers held by
        // this presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

/*
 * Presenter for the about screen, with two independent requests: getAboutUs loads the about-us
 * content and check loads version entries. Each request goes from the model through
 * RxUtils.applySchedulers bound to the root view into an ErrorHandleSubscriber, which sends stream
 * errors to the injected RxErrorHandler. Only responses whose isSuccess() is true reach the view,
 * and any other response is dropped without notice. Both calls rely on injected fields that
 * onDestroy clears, so they belong between construction and onDestroy.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AboutUsBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.VersionBean;
import com.drametor.mucktransportapp.mvp.contract.AboutContract;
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
public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Only the unwrapped payload from getData() goes to showAboutUs, not the wrapper, so the view
     * never sees the server message.
     */
    public void getAboutUs() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.aboutUs())
                .subscribe(new ErrorHandleSubscriber<BaseBean<AboutUsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<AboutUsBean> aboutUsBeanBaseBean) {
                        if (aboutUsBeanBaseBean.isSuccess())
                            mRootView.showAboutUs(aboutUsBeanBaseBean.getData());
                    }
                });
    }

    /**
     * The whole version list goes to update unfiltered, so choosing which entry to act on is left
     * to the view.
     */
    public void check() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.update())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<VersionBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<VersionBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()) {
                            mRootView.update(listBaseBean.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after the base teardown has run, so the presenter keeps
        // none of these four injected helpers once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

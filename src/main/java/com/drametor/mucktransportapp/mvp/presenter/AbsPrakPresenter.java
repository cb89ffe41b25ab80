/*
 * Loads one page of tasks for a chosen site and hands it to the view. The single request runs from
 * siteTaskList through the model and RxUtils.applySchedulers bound to the root view, then into an
 * ErrorHandleSubscriber whose errors go to the injected RxErrorHandler. The presenter holds no
 * paging state of its own, because every call carries its own page numbers. onDestroy drops the
 * injected helpers after the base teardown.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.AbsPrakContract;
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
public class AbsPrakPresenter extends BasePresenter<AbsPrakContract.Model, AbsPrakContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AbsPrakPresenter(AbsPrakContract.Model model, AbsPrakContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling happens after super.onDestroy(), so a request started after this point would get
        // a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * pageNumber and pageSize pass to the model unchanged, and the view gets only that page, so
     * adding it to earlier pages is the view's job. An unsuccessful response reaches no view
     * method.
     */
    public void siteTaskList(int pageNumber, int pageSize, int siteId) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.siteTaskList(pageNumber, pageSize, siteId))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<AbsorptiveTaskBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<AbsorptiveTaskBean>> listBaseBean) {
                        // getData() is passed on as returned, so a successful response with an
                        // empty list still reaches taskList.
                        if (listBaseBean.isSuccess())
                            mRootView.taskList(listBaseBean.getData());
                    }
                });
    }
}

/*
 * Lists the applications made for a task and sends an approve or reject answer for one of them,
 * with results delivered to the activity's view. Both requests pass through
 * RxUtils.applySchedulers with the view, and stream errors go to the injected RxErrorHandler. A
 * response whose isSuccess is false is dropped silently. The presenter keeps no page or selection
 * state, so the view tracks which page and which application it is on. onDestroy clears the
 * injected helpers after the base cleanup.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.mvp.contract.ConAgreeContract;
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
public class ConAgreePresenter extends BasePresenter<ConAgreeContract.Model, ConAgreeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ConAgreePresenter(ConAgreeContract.Model model, ConAgreeContract.View rootView) {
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
     * pageNumber and taskId are forwarded unchanged, so the page numbering base is whatever sideApplyList
     * expects. A failed page is ignored.
     */
    public void applyCarList(int pageNumber, int taskId) {
        // Each successful page goes to agreeList on its own. Nothing is merged here, so appending
        // pages is up to the view.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.sideApplyList(pageNumber, taskId))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CarBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.agreeList(bean.getData());
                        }
                    }
                });
    }

    /**
     * applyId, type and applyType go to mModel.isAgree unchanged. On success only type is handed
     * back, so the view must remember which application it answered if it needs to know.
     */
    public void isAgree(String applyId, int type, int applyType) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.isAgree(applyId, type, applyType))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.isSuccess()) {
                            // The view receives the type that was sent, so it can react to
                            // approve and reject without reading the response.
                            mRootView.onSucess(type);
                        }
                    }
                });
    }
}

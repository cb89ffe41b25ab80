/*
 * Lists the applications for a task page by page and sends a decision, chosen by type, for the ids
 * in applyIds. Both calls go through RxUtils.applySchedulers with the view and an
 * ErrorHandleSubscriber that routes stream errors to the injected RxErrorHandler. Only success
 * responses reach the view; a non-success response produces no callback and no message.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.mvp.contract.AgreeContract;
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
public class AgreePresenter extends BasePresenter<AgreeContract.Model, AgreeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AgreePresenter(AgreeContract.Model model, AgreeContract.View rootView) {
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

    public void agreeList(int pageNumber, int taskId) {
        RxUtils.applySchedulers(mRootView).apply(mModel.sideApplyList(pageNumber, taskId))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarBean>>>(mErrorHandler){

                    @Override
                    public void onNext(BaseBean<List<CarBean>> baseBean) {

                        // The list is passed on only on success; otherwise the view gets nothing.
                        if(baseBean.isSuccess())mRootView.agreeList(baseBean.getData());
                    }
                });

    }

    /**
     * applyIds is a single string handed to the model unchanged.
     */
    public void isAgree(String applyIds, int type) {

        RxUtils.applySchedulers(mRootView).apply(mModel.isAgree(applyIds, type))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The type is echoed back so the one callback can tell which decision
                        // succeeded: isAgree(ids, 1) leads to onSucess(1).
                        if(baseBean.isSuccess())mRootView.onSucess(type);
                    }
                });
    }
}

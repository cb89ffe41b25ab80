/*
 * Loads the paged applications for one task and sends the agree or refuse decision on an
 * application. Both requests run through RxUtils schedulers tied to the view, and only successful
 * responses produce a view callback. The view's overloaded onSucess receives either the list or
 * the decision type.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.contract.GoodsAgreeContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance per activity scope; collaborators are injected.
 */
@ActivityScope
public class GoodsAgreePresenter extends BasePresenter<GoodsAgreeContract.Model, GoodsAgreeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public GoodsAgreePresenter(GoodsAgreeContract.Model model, GoodsAgreeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references once the base presenter is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches one page of applications for taskId and passes the list to onSucess on success; a
     * failed response shows nothing.
     */
    public void applyGoodsList(int taskId, int pageNumber) {
        Observable<BaseBean<List<FindGoodsBean>>> listObservable = mModel.applyGoodsList(taskId, pageNumber);
        RxUtils.applySchedulers(mRootView)
                .apply(listObservable)
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FindGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<FindGoodsBean>> bean) {
                        if (bean.isSuccess())
                            mRootView.onSucess(bean.getData());
                    }
                });
    }

    /**
     * type (the agree/refuse choice) goes both to the model request and back to the view on
     * success. On failure the view hears nothing.
     */
    public void isAgree(String applyId, int type, int applyType) {
        // applyType travels only to the model, unlike type, which the success callback also
        // receives.
        Observable<BaseBean> listObservable = mModel.isAgree(applyId, type, applyType);
        RxUtils.applySchedulers(mRootView)
                .apply(listObservable)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean listBaseBean) {
                        if (listBaseBean.isSuccess())
                            mRootView.onSucess(type);

                    }
                });
    }
}

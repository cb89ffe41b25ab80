/*
 * Submits an authorisation request for goods and reports success to the view. The request runs
 * through RxUtils schedulers tied to the view, and transport errors go to the injected error
 * handler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.GoodsAuthContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance per activity scope; collaborators are injected.
 */
@ActivityScope
public class GoodsAuthPresenter extends BasePresenter<GoodsAuthContract.Model, GoodsAuthContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public GoodsAuthPresenter(GoodsAuthContract.Model model, GoodsAuthContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Releases the injected references after base teardown.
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
     * Every field is passed to the model as the given string, coordinates included, with no checks
     * here. Only success calls onSucess; a failed response leaves the view unchanged.
     */
    public void userGoodsApply(String id, String userId, String phone, String sideName, String address, String longitude, String latitude, String info, String area, String duration, String drawings) {
        Observable<BaseBean> listObservable = mModel.userGoodsApply(id, userId, phone, sideName, address, longitude, latitude, info, area, duration, drawings);
        RxUtils.applySchedulers(mRootView)
                .apply(listObservable)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean listBaseBean) {
                        if (listBaseBean.isSuccess())
                            mRootView.onSucess();
                    }
                });
    }
}

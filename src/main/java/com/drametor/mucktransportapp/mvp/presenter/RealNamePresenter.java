/*
 * Sends a real-name verification request with identity details and three image references, then
 * reports the outcome. The injected model builds the request, and RxUtils.applySchedulers wraps it
 * using the view. An ErrorHandleSubscriber then receives the server's BaseBean, while stream
 * errors go to the injected RxErrorHandler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.RealNameContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RealNamePresenter extends BasePresenter<RealNameContract.Model, RealNameContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public RealNamePresenter(RealNameContract.Model model, RealNameContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the injected references after the base teardown leaves the presenter holding
        // none of them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * All seven values go to the model unchanged, and none is checked here, so empty strings reach
     * the request as they are.
     */
    public void realApply(String id, String userId, String realName, String idCard, String positiveImg, String negativeImg, String handImg) {

        RxUtils.applySchedulers(mRootView)
                .apply(mModel.realApply(id, userId, realName, idCard, positiveImg, negativeImg, handImg))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.isSuccess()) {
                            mRootView.onSucess();
                        }

                        // The message is shown on both outcomes whenever it is non-empty, so a
                        // success can both notify the view and show a toast.
                        if (!TextUtils.isEmpty(bean.getMsg())) {
                            MyToast.show(bean.getMsg());
                        }
                    }
                });
    }
}

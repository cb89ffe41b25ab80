/*
 * Fetches a list of positions of a given type from the model and hands it to the view. The request
 * uses RxUtils.applySchedulers for the view, and stream errors go to the injected RxErrorHandler
 * instead of onNext. onDestroy clears the injected fields once the parent's teardown has run.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.PositionBean;
import com.drametor.mucktransportapp.mvp.contract.PositionContract;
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
public class PositionPresenter extends BasePresenter<PositionContract.Model, PositionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PositionPresenter(PositionContract.Model model, PositionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, a later getPositionList call would give its subscriber a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * type is passed to the model unchanged. Only a successful response is forwarded. A failed
     * response leaves the view as it was.
     */
    public void getPositionList(int type) {
        // Each call starts its own request, so two quick calls can both reach onSucess, in
        // whatever order their replies arrive.
        RxUtils.applySchedulers(mRootView).apply(mModel.getPositionList(type))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<PositionBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<PositionBean>> data) {
                        // No message is shown on failure, unlike the other presenters, which toast
                        // the server message.
                        if(data.isSuccess())
                            mRootView.onSucess(data.getData());
                    }
                });
    }
}

/*
 * Loads the list of consumptive sites from the model and passes it to the view. The request runs
 * through RxUtils.applySchedulers for the view, stream errors go to the injected RxErrorHandler,
 * and onDestroy clears the injected fields.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.mvp.contract.PlaceManageContract;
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
public class PlaceManagePresenter extends BasePresenter<PlaceManageContract.Model, PlaceManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PlaceManagePresenter(PlaceManageContract.Model model, PlaceManageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point a new call to getConsumtiveList would build its subscriber with a null
        // handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getConsumtiveList() {
        RxUtils.applySchedulers(mRootView).apply(mModel.getConsumtiveList())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<ConsumtiveSiteBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<ConsumtiveSiteBean>> data) {
                        // Only a successful reply reaches the view. A failed reply is dropped with
                        // no message, and the list is passed on as returned, with no null or empty
                        // check.
                        if(data.isSuccess()){
                            mRootView.onSucess(data.getData());
                        }
                    }
                });
    }
}

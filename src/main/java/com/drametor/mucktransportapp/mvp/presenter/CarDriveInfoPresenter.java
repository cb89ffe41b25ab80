/*
 * Deletes one entry by its integer id for a detail screen. delete sends the id to the model
 * through RxUtils.applySchedulers with the view, and subscribes with an ErrorHandleSubscriber
 * built from the injected error handler. A successful response calls the view's onSucess. A failed
 * one toasts the server message only when it is non-empty. onDestroy, declared last here, clears
 * that handler, so delete must be called while the presenter is alive.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.CarDriveInfoContract;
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
public class CarDriveInfoPresenter extends BasePresenter<CarDriveInfoContract.Model, CarDriveInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CarDriveInfoPresenter(CarDriveInfoContract.Model model, CarDriveInfoContract.View rootView) {
        super(model, rootView);
    }

    public void delete(int id) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.delete(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The response body has no data to pass on, so success is reported only as
                        // a bare onSucess call.
                        if (baseBean.isSuccess()) {
                            mRootView.onSucess();
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                MyToast.show(baseBean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected fields are cleared. Any request started
        // afterwards would subscribe with a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

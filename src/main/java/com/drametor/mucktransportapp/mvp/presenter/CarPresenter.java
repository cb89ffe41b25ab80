/*
 * Fetches one car's details and sends an agree or reject answer for an application, each as a
 * model request whose result goes to the activity's view. Both requests pass through
 * RxUtils.applySchedulers with the view, and stream errors go to the injected RxErrorHandler. A
 * response whose isSuccess is false is dropped with no view call. onDestroy runs the base cleanup
 * first and then nulls the injected helpers, so a request started after it hands a null handler to
 * the subscriber.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarInfoBean;
import com.drametor.mucktransportapp.mvp.contract.CarContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CarPresenter extends BasePresenter<CarContract.Model, CarContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CarPresenter(CarContract.Model model, CarContract.View rootView) {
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
     * The id goes to mModel.carDetails unchanged. On success only the CarInfoBean payload reaches
     * onSucess, not the BaseBean that wraps it.
     */
    public void carDetails(int id) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carDetails(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean<CarInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<CarInfoBean> bean) {
                        if (bean.isSuccess()) {
                            mRootView.onSucess(bean.getData());
                        }
                    }
                });
    }

    /**
     * applyId and type are forwarded unchanged to mModel.isAgree. A failed response gives the view
     * no callback.
     */
    public void isAgree(String applyId, int type) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.isAgree(applyId, type))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.isSuccess()) {
                            // The view gets back the type it sent, not the response body, so
                            // it can tell which answer was sent.
                            mRootView.onSucess(type);
                        }
                    }
                });
    }
}

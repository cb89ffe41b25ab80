/*
 * Presenter that requests jurisdiction, task detail, service-charge, car-application and user-car
 * data from the model and pushes successful results to the view. Every request method follows one
 * pattern. The model's observable is passed through RxUtils.applySchedulers(mRootView) and
 * subscribed with an ErrorHandleSubscriber bound to the injected mErrorHandler, so stream errors
 * go to that handler. In onNext, isSuccess on the BaseBean is checked before a view method is
 * called. A response that reports failure is dropped silently, except in the service-charge and
 * car-application calls, which show its message as a toast.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AbsorptivePresenter extends BasePresenter<AbsorptiveContract.Model, AbsorptiveContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AbsorptivePresenter(AbsorptiveContract.Model model, AbsorptiveContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references so this activity-scoped
     * presenter no longer holds the Application or the framework helpers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getJurisdiction() {
        // An unsuccessful response gets no view callback and no toast.
        RxUtils.applySchedulers(mRootView).apply(mModel.getJurisdiction()).subscribe(new ErrorHandleSubscriber<BaseBean<JurisdictionBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<JurisdictionBean> stringBaseBean) {

                if (stringBaseBean.isSuccess()) {
                    mRootView.loadJurisdiction(stringBaseBean.getData());
                }
            }
        });
    }

    /**
     * Same pattern keyed by task id; only a successful response reaches view.details.
     */
    public void taskDetails(int id) {
        RxUtils.applySchedulers(mRootView).apply(mModel.getTaskDetails(id)).subscribe(new ErrorHandleSubscriber<BaseBean<AbsorptiveTaskBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<AbsorptiveTaskBean> stringBaseBean) {

                if (stringBaseBean.isSuccess()) {
                    mRootView.details(stringBaseBean.getData());
                }
            }
        });
    }

    /**
     * Issues the same model request as serviceCharges; the two differ only in the view callback,
     * charge versus charges. The type argument is echoed back so the view can tell which request
     * the rate belongs to. On failure a toast appears only when the message is non-empty, since
     * TextUtils.isEmpty treats null and "" alike.
     */
    public void serviceCharge(String type) {
        RxUtils.applySchedulers(mRootView).apply(mModel.serviceCharge(type)).subscribe(new ErrorHandleSubscriber<BaseBean<TaxRate>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<TaxRate> stringBaseBean) {

                if (stringBaseBean.isSuccess()) {
                    mRootView.charge(type, stringBaseBean.getData());
                } else {
                    if (!TextUtils.isEmpty(stringBaseBean.getMsg())) {
                        MyToast.show(stringBaseBean.getMsg());
                    }
                }
            }
        });
    }
    /**
     * Twin of serviceCharge that reports success through view.charges instead of view.charge.
     */
    public void serviceCharges(String type) {
        RxUtils.applySchedulers(mRootView).apply(mModel.serviceCharge(type)).subscribe(new ErrorHandleSubscriber<BaseBean<TaxRate>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<TaxRate> stringBaseBean) {

                if (stringBaseBean.isSuccess()) {
                    mRootView.charges(type, stringBaseBean.getData());
                } else {
                    if (!TextUtils.isEmpty(stringBaseBean.getMsg())) {
                        MyToast.show(stringBaseBean.getMsg());
                    }
                }
            }
        });
    }

    public void carApplyCon(int taskId, String carId, int staffId, String goodsId) {
        RxUtils.applySchedulers(mRootView).apply(mModel.carApplyCon(taskId, carId, staffId, goodsId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean stringBaseBean) {

                // The view is told only on success, but the response message is toasted in both
                // outcomes, so the user sees the server's text whether or not the application went
                // through.
                if (stringBaseBean.isSuccess()) {
                    mRootView.apply();
                }
                MyToast.show(stringBaseBean.getMsg());
            }
        });
    }

    public void getUserCar() {
        RxUtils.applySchedulers(mRootView).apply(mModel.getUserCar()).subscribe(new ErrorHandleSubscriber<BaseBean<List<CarBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<List<CarBean>> stringBaseBean) {

                if (stringBaseBean.isSuccess()) {
                    mRootView.carInfo(stringBaseBean.getData());
                }
            }
        });
    }

}

/*
 * Fetches data for an order confirmation screen: the tax rate for an order type and the user's
 * cars. Both calls take the same path. The model supplies the request, RxUtils.applySchedulers
 * wraps it with the view, and an ErrorHandleSubscriber passes stream errors to the RxErrorHandler.
 * The two calls share no state, so they can run in either order.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.mvp.contract.SureOrderContract;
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
public class SureOrderPresenter extends BasePresenter<SureOrderContract.Model, SureOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SureOrderPresenter(SureOrderContract.Model model, SureOrderContract.View rootView) {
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
     * The order type goes to the model unchanged.
     */
    public void getTaxRate(String orderType) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getTaxRate(orderType))
                .subscribe(new ErrorHandleSubscriber<BaseBean<TaxRate>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<TaxRate> bean) {
                        // A non-success response is ignored here, with no toast and no view call,
                        // so the view receives nothing.
                        if (bean.isSuccess())
                            mRootView.taxRate(bean.getData());
                    }
                });
    }

    /**
     * Takes no arguments, so the model alone decides whose cars are fetched. As with getTaxRate, a
     * failed response reaches neither the view nor a toast.
     */
    public void getUserCar() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getUserCar())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CarBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.carInfo(bean.getData());
                        }
                    }
                });
    }
}

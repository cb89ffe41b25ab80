/*
 * Loads a page of coupons for an activity's view and passes the list of a successful response to
 * coupon. The request is scheduled through RxUtils.applySchedulers with the view, and a failed
 * response gives no view call. The presenter holds no page counter, so the caller picks each
 * pageNumber. onDestroy runs the base cleanup and then nulls the injected helpers.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Coupon;
import com.drametor.mucktransportapp.mvp.contract.CouponContract;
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
public class CouponPresenter extends BasePresenter<CouponContract.Model, CouponContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CouponPresenter(CouponContract.Model model, CouponContract.View rootView) {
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
     * pageNumber is forwarded unchanged. Only a successful response reaches the view, and stream
     * errors go to mErrorHandler.
     */
    public void getCoupon(int pageNumber) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getCoupon(pageNumber))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<Coupon>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<Coupon>> bean) {
                        if (bean.isSuccess()) {
                            // Only isSuccess is checked, so an empty list is still delivered. The
                            // view can treat an empty list as the end of the pages.
                            mRootView.coupon(bean.getData());
                        }
                    }
                });
    }
}

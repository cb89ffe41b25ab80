/*
 * Serves a fragment that lists the user's accepted orders and cancels an application by order
 * number. carAgreeList and applyCancel each send one model request through RxUtils.applySchedulers
 * with the view. Each subscribes with an ErrorHandleSubscriber built from the injected handler.
 * The fragment scope ties this presenter to one fragment rather than an activity. Success reaches
 * the view as the order list or a cancel call. The presenter keeps no list, so after a cancel the
 * view reloads if it needs fresh data.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.mvp.contract.CarOrderContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class CarOrderPresenter extends BasePresenter<CarOrderContract.Model, CarOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CarOrderPresenter(CarOrderContract.Model model, CarOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 申请成功的订单
     */
    public void carAgreeList(int page) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carAgreeList(page))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<CarOrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<CarOrderBean>> baseBean) {
                        // A failed page load is ignored here, with no toast and no view call.
                        if (baseBean.isSuccess()) {
                            mRootView.carOrder(baseBean.getData());
                        }
                    }
                });
    }

    /**
     * The order number is passed as a String unchanged. The view's cancel runs only on success,
     * and the non-empty message check that follows is separate from success.
     */
    public void applyCancel(String order_no) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.applyCancel(order_no))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            mRootView.cancel();
                        }
                        if (!TextUtils.isEmpty(baseBean.getMsg())) {
                            MyToast.show(baseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // This runs after the base teardown. Once the handler is null, a later carAgreeList or
        // applyCancel would subscribe without one.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

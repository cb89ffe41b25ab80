/*
 * Asks the model for order counts and passes them to the view's remind() callback. The request
 * runs through RxUtils.applySchedulers(mRootView) into an ErrorHandleSubscriber, so stream errors
 * go to mErrorHandler rather than onNext.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.OrderCountBean;
import com.drametor.mucktransportapp.mvp.contract.OrdersContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrdersPresenter extends BasePresenter<OrdersContract.Model, OrdersContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public OrdersPresenter(OrdersContract.Model model, OrdersContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown first, then the injected references are released.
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
     * One request per call; a reply with isSuccess() false shows nothing and does not call the
     * view.
     */
    public void getRemind() {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.getRemind()).
                subscribe(new ErrorHandleSubscriber<BaseBean<OrderCountBean>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean<OrderCountBean> orderCountBeanBaseBean) {
                                  if(orderCountBeanBaseBean.isSuccess())
                                      mRootView.remind(orderCountBeanBaseBean.getData());
                              }
                          }
                );
    }
}

/*
 * Loads one page of invoices from the model and passes the list to the activity-scoped view. The
 * request is wrapped by RxUtils.applySchedulers with the view and consumed by an
 * ErrorHandleSubscriber tied to the injected RxErrorHandler. onDestroy nulls that handler along
 * with the other injected fields, so getInvoice must not be called after it.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.InvoiceBean;
import com.drametor.mucktransportapp.mvp.contract.InvoiceContract;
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
public class InvoicePresenter extends BasePresenter<InvoiceContract.Model, InvoiceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public InvoicePresenter(InvoiceContract.Model model, InvoiceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The page number goes to the model unchanged. Stream errors are passed to the error handler
     * instead of the view.
     */
    public void getInvoice(int pageNumber) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getInvoice(pageNumber))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<InvoiceBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<InvoiceBean>> bean) {
                        // Only a successful response reaches invoice; a failed one gives no
                        // callback and shows no message.
                        if (bean.isSuccess()) {
                            mRootView.invoice(bean.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

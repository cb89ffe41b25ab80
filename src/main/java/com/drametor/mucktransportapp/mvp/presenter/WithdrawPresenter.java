/*
 * Supports a withdrawal screen. It fetches a bank list, fetches the service charge, and submits a
 * withdrawal of an amount to a chosen bank entry. All three calls use the same chain: a model
 * request, RxUtils.applySchedulers with the view, and an ErrorHandleSubscriber that sends stream
 * errors to the RxErrorHandler. Each success goes to its own view callback. Each failure shows a
 * non-empty server message without calling the view. No state is kept between calls, so bank ids
 * and charge values are held by the view.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.mvp.contract.WithdrawContract;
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
public class WithdrawPresenter extends BasePresenter<WithdrawContract.Model, WithdrawContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public WithdrawPresenter(WithdrawContract.Model model, WithdrawContract.View rootView) {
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
     * Takes no arguments, so the model alone decides which bank entries come back.
     */
    public void bank() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.bank())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<BankBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<BankBean>> bean) {
                        if (bean.isSuccess()) {
                            // The list is handed to the view as returned, with no null or empty
                            // check.
                            mRootView.bank(bean.getData());
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                MyToast.show(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * bankId and money go to the model unchanged. money stays a String, so no parsing, rounding or
     * range check happens here.
     */
    public void withdraw(int bankId, String money) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.withdraw(bankId, money))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.isSuccess()) {
                            // Success carries no data back, so the view learns only that the
                            // withdrawal was accepted.
                            mRootView.onSucess();
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                MyToast.show(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * The charge arrives as a TaxRate, and this presenter does no arithmetic with it. Any
     * calculation with the amount happens outside this class.
     */
    public void serviceCharge() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.serviceCharge())
                .subscribe(new ErrorHandleSubscriber<BaseBean<TaxRate>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<TaxRate> bean) {
                        if (bean.isSuccess()) {
                            mRootView.serviceCharge(bean.getData());
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                MyToast.show(bean.getMsg());
                            }
                        }
                    }
                });
    }
}

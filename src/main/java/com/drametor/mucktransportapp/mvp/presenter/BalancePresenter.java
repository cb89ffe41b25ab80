/*
 * Runs the deposit screen's three requests: paying the deposit, reading the user's verification
 * record and refunding the deposit. Each method gets one request from the injected model and
 * passes it through RxUtils.applySchedulers with the view. It subscribes with an
 * ErrorHandleSubscriber, which sends stream errors to the injected RxErrorHandler instead of
 * onNext. The response data reaches the view only when the response reports success. The methods
 * share no state, so they can run in any order, but each must start before onDestroy clears
 * mErrorHandler.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.PledgeBean;
import com.drametor.mucktransportapp.mvp.contract.BalanceContract;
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
public class BalancePresenter extends BasePresenter<BalanceContract.Model, BalanceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BalancePresenter(BalanceContract.Model model, BalanceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after the base teardown. From here on mErrorHandler is null, so a request
        // started later would build its subscriber with a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 保证金缴纳
     */
    public void cashPledge() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.cashPledge())
                .subscribe(new ErrorHandleSubscriber<BaseBean<PledgeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<PledgeBean> baseBean) {
                        // The message check below does not depend on success. A failed payment
                        // still toasts the server's text, and a successful one with an empty
                        // message shows nothing.
                        if (baseBean.isSuccess()) {
                            mRootView.cashPledge(baseBean.getData());
                        }
                        if (!TextUtils.isEmpty(baseBean.getMsg())) {
                            MyToast.show(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 用户的认证信息
     */
    public void getUserMessage() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getUserMessage())
                .subscribe(new ErrorHandleSubscriber<BaseBean<Auth>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<Auth> baseBean) {
                        if (baseBean.isSuccess()) {
                            mRootView.save(baseBean.getData());
                        }
                        // Unlike cashPledge, the message is toasted without an empty check,
                        // whatever the outcome.
                        MyToast.show(baseBean.getMsg());
                    }
                });
    }

    /**
     * 退还保证金
     */
    public void returnMoney() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.returnMoney())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            // The refund response carries no payload, so the view only learns that
                            // the refund succeeded. The toast that follows runs in both cases.
                            mRootView.returnMoney();
                        }
                        MyToast.show(baseBean.getMsg());
                    }
                });
    }
}

/*
 * Lists the user's bank entries and deletes one by id. bank() and delBank(id) each send one model
 * request through RxUtils.applySchedulers with the view. Each subscribes with an
 * ErrorHandleSubscriber tied to the injected error handler. On success the view gets either the
 * list or an onSucess call. On failure the server message is toasted only when it is non-empty.
 * The presenter keeps no copy of the list, so a successful delete does not reload it; the view
 * must call bank() again to refresh.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.BankListContract;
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
public class BankListPresenter extends BasePresenter<BankListContract.Model, BankListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BankListPresenter(BankListContract.Model model, BankListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown. Requests started after this
        // point would get a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void bank() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.bank())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<BankBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<BankBean>> baseBean) {
                        // A successful response shows no toast. A failed one with an empty message
                        // reaches neither the view nor a toast, so the screen gets no notice at
                        // all.
                        if (baseBean.isSuccess()) {
                            mRootView.bank(baseBean.getData());
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                MyToast.show(baseBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * The id goes to the model's del unchanged. The response has no payload, so the view learns of
     * success only through onSucess, and failures surface only as a non-empty toast.
     */
    public void delBank(int id) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.del(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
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
}

package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.PayStyleContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * All four actions share one response rule. Success calls the view's apply(), and any non-empty
 * message is toasted whether or not the call succeeded.
 */
@ActivityScope
public class PayStylePresenter extends BasePresenter<PayStyleContract.Model, PayStyleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PayStylePresenter(PayStyleContract.Model model, PayStyleContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown first. Subscribers already created keep their own handler reference, but calls
     * made after this pass a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void carApplyGoods(int goodId, int number, String payType, String address, String time) {

        RxUtils.applySchedulers(mRootView).apply(mModel.carApplyGoods(goodId,number,payType,address,time)
        ).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean data) {
                if(data.isSuccess()){
                    mRootView.apply();
                }
                // TextUtils.isEmpty covers both null and "", so no blank toast is shown.
                if(!TextUtils.isEmpty(data.getMsg())){
                    MyToast.show(data.getMsg());
                }
            }
        });
    }


    /**
     * one, two and three are handed to the model unchanged and in this order.
     */
    public void carApplyCon(int contractId, String payType , int payNumber , String one , String two ,  String three){
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.carApplyCon( contractId,  payType  , payNumber ,  one ,  two ,   three
                   ))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if(data.isSuccess()){
                            mRootView.apply();
                        }
                        if(!TextUtils.isEmpty(data.getMsg())){
                            MyToast.show(data.getMsg());
                        }
                    }
                });
    }

    public void  isAgree(String contractId, String time,String address){
        // The second model argument is always 0 here. Only contractId, time and address vary per
        // call.
        RxUtils.applySchedulers(mRootView).apply(mModel.isAgree(contractId,0,time,address)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean data) {
                if(data.isSuccess()){
                    mRootView.apply();
                }
                if(!TextUtils.isEmpty(data.getMsg())){
                    MyToast.show(data.getMsg());
                }
            }
        });
    }

    public void isConAgree(String contractId, int payNumber , int one , String two ,String payType){
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.isConAgree(contractId,payNumber,one,two,payType))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if(data.isSuccess()){
                            mRootView.apply();
                        }
                        if(!TextUtils.isEmpty(data.getMsg())){
                            MyToast.show(data.getMsg());
                        }
                    }
                });
    }
}

/*
 * Loads the pushed-message list one page at a time for the message screen. The request runs
 * through RxUtils.applySchedulers bound to the view, and an ErrorHandleSubscriber on the injected
 * RxErrorHandler receives the response. Successful data goes to the view, while failures only show
 * the server text.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.MessageBean;
import com.drametor.mucktransportapp.mvp.contract.MessageContract;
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
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The injected references are set to null after the base class tears down.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     *推送消息列表
     */
    public void message(int page){
        // The page number is passed to the model unchanged. On success, the view's message() gets
        // the list exactly as returned.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getMessage(page))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<MessageBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<MessageBean>> listBaseBean) {
                        if (listBaseBean.isSuccess()){
                            mRootView.message(listBaseBean.getData());
                        }else {
                            // A failed response with an empty message shows nothing, so the view
                            // gets no callback and no toast.
                            if (!TextUtils.isEmpty(listBaseBean.getMsg())){
                                MyToast.show(listBaseBean.getMsg());
                            }
                        }
                    }

                });
    }
}

/*
 * Sends a feedback text with an image string, then reports the result to the view and through a
 * toast. feedback hands both values to the model and runs the request through
 * RxUtils.applySchedulers. ErrorHandleSubscriber sends stream errors to the injected
 * RxErrorHandler. onDestroy clears the injected fields after the base teardown.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FeedBackBean;
import com.drametor.mucktransportapp.mvp.contract.FeedBackContract;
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
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The content and img strings go to mModel.feedBack unchanged. The result arrives on the thread
     * chosen by RxUtils.
     */
    public void feedback(String content, String img) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.feedBack(content, img))
                .subscribe(new ErrorHandleSubscriber<BaseBean<FeedBackBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<FeedBackBean> feedBackBeanBaseBean) {
                        if (feedBackBeanBaseBean.isSuccess()) {
                            mRootView.onSucess();
                        }if (TextUtils.isEmpty(feedBackBeanBaseBean.getMsg())) {
                            MyToast.show("提交成功！");
                        } else {
                            MyToast.show(feedBackBeanBaseBean.getMsg());
                        }
                    }
                });
    }


    /**
     * After the base teardown the four injected references are cleared, so they are null for any
     * later callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}

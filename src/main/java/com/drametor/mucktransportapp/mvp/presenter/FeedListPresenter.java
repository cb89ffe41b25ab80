/*
 * Loads one page of feedback records and passes them to the view. getFeedList sends the page
 * number to the model's feedBack method and runs it through RxUtils.applySchedulers with the view.
 * It subscribes with ErrorHandleSubscriber, so errors go to the injected RxErrorHandler. onDestroy
 * clears the injected fields after the base teardown.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FeedBean;
import com.drametor.mucktransportapp.mvp.contract.FeedListContract;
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
public class FeedListPresenter extends BasePresenter<FeedListContract.Model, FeedListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FeedListPresenter(FeedListContract.Model model, FeedListContract.View rootView) {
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
     * pageNumber is passed on unchanged, so where paging starts is up to the model.
     */
    public void getFeedList(int pageNumber) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.feedBack(pageNumber))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FeedBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<FeedBean>> feedBean) {
                        // Only a successful response reaches the view. On a failed one no message
                        // is shown and the view gets no callback.
                        if (feedBean.isSuccess()) {
                            mRootView.onSucess(feedBean.getData());
                        }
                    }
                });
    }
}

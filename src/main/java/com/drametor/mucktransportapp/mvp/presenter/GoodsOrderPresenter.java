/*
 * Loads a paged list of FindGoodsBean tasks and takes a single task off the shelves, both through
 * the injected model, then reports the results to the fragment-scoped view. Each request is
 * wrapped by RxUtils.applySchedulers with the view and consumed by an ErrorHandleSubscriber, so
 * stream errors go to the shared RxErrorHandler rather than to the view. onDestroy sets the
 * injected references to null, so neither request method should be called after it.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.mvp.contract.GoodsOrderContract;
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
public class GoodsOrderPresenter extends BasePresenter<GoodsOrderContract.Model, GoodsOrderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public GoodsOrderPresenter(GoodsOrderContract.Model model, GoodsOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes page and type to the model unchanged. The view receives the list only when the
     * response reports success; a failed response produces no callback at all.
     */
    public void publishing(int page, int type) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getTaskList(page, type))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<FindGoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<FindGoodsBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.onSucess(bean.getData());
                        }
                    }
                });
    }
    public void shelves(int taskId) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.shelves(taskId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // The server message is shown for success and failure alike, but only a
                        // success tells the view to cancel.
                        MyToast.show(bean.getMsg());
                        if (bean.isSuccess()) {
                            mRootView.cancel();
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

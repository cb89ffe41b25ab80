/*
 * Loads pages of finance entries for a particulars screen and hands each successful page to the
 * view. It holds no paging state itself: the caller tracks the page number and calls
 * getParticulars() again for the next page. Requests go through RxUtils.applySchedulers(mRootView)
 * and an ErrorHandleSubscriber, so stream errors reach mErrorHandler instead of onNext.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.mvp.contract.ParticularsContract;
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
public class ParticularsPresenter extends BasePresenter<ParticularsContract.Model, ParticularsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ParticularsPresenter(ParticularsContract.Model model, ParticularsContract.View rootView) {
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
     * The page number is passed to the model as given.
     */
    public void getParticulars(int pageNumber) {
        RxUtils.applySchedulers(mRootView).
                apply(mModel.getParticulars(pageNumber)).
                subscribe(new ErrorHandleSubscriber<BaseBean<List<FinanceEntity>>>(mErrorHandler) {
                              @Override
                              public void onNext(BaseBean<List<FinanceEntity>> listBaseBean) {
                                  // Success passes the list on as given; failure only toasts the
                                  // server message, and only when it is non-empty, leaving the
                                  // view uncalled.
                                  if (listBaseBean.isSuccess()) {
                                      mRootView.onSucess(listBaseBean.getData());
                                  } else {
                                      if (!TextUtils.isEmpty(listBaseBean.getMsg()))
                                          MyToast.show(listBaseBean.getMsg());
                                  }
                              }
                          }
                );
    }
}

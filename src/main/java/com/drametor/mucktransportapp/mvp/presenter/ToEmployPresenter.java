/*
 * Deletes an item by id through the injected model and reports the result to the view. The request
 * is wrapped by RxUtils.applySchedulers with the view and subscribed with an
 * ErrorHandleSubscriber. Stream errors go to the RxErrorHandler, and only the server's BaseBean
 * reaches onNext.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.ToEmployContract;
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
public class ToEmployPresenter extends BasePresenter<ToEmployContract.Model, ToEmployContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ToEmployPresenter(ToEmployContract.Model model, ToEmployContract.View rootView) {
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
     * The id goes to the model unchanged, and nothing here checks its range.
     */
    public void delete(int id) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.delete(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Success calls onSucess without a toast. Failure shows the server message
                        // only when it is non-empty and leaves the view untouched.
                        if (bean.isSuccess()) {
                            mRootView.onSucess();
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                MyToast.show(bean.getMsg());
                            }
                        }
                    }
                });
    }
}

/*
 * Loads one page of recruitment posts and deletes a post by id, for a fragment-scoped view. Each
 * method asks the injected model for a request, wraps it with RxUtils.applySchedulers using the
 * view, and subscribes with an ErrorHandleSubscriber. Stream errors go to the RxErrorHandler, and
 * onNext handles the server's BaseBean. The two calls share no state. Success goes to a view
 * callback, and failure only to a toast.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.mvp.contract.RecruitContract;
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
public class RecruitPresenter extends BasePresenter<RecruitContract.Model, RecruitContract.View> {
    /**
     * Passed to each subscriber, so network or parsing errors are handled there instead of
     * reaching onNext.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public RecruitPresenter(RecruitContract.Model model, RecruitContract.View rootView) {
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
     * The page number goes to the model as given. No page counter is kept here, so asking for the
     * next page means calling again with it, for example 2 after 1.
     */
    public void myRecruitmentList(int page) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.myRecruitmentList(page))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<RecruitMentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<RecruitMentBean>> bean) {
                        // On success the list is handed over without a null or empty check. A
                        // failure leaves the view untouched and only shows a non-empty message.
                        if (bean.isSuccess()) {
                            mRootView.onLoadRecruit(bean.getData());
                        } else {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                MyToast.show(bean.getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * A successful delete triggers only onSucess, which carries no id or list back to the view.
     */
    public void delete(int id) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.delete(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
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

/*
 * Loads two searchable, paged lists for one screen, the recruitment list and the apply list, each
 * filtered by areas and a key. Both methods send the same three arguments to different model calls
 * and run them through RxUtils.applySchedulers with the view. They subscribe with an
 * ErrorHandleSubscriber, so stream errors go to the injected RxErrorHandler. On success the page's
 * rows go to a separate view callback for each list; on failure the server message is shown only
 * if it has text.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.bean.RecruitMentBean;
import com.drametor.mucktransportapp.mvp.contract.AdvertiseContract;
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
public class AdvertisePresenter extends BasePresenter<AdvertiseContract.Model, AdvertiseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AdvertisePresenter(AdvertiseContract.Model model, AdvertiseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * pageNumber is passed through unchanged. Paging and appending are left to the view, which gets only
     * the rows of this page.
     */
    public void recruitmentList(String areas, int pageNumber, String key) {
        RxUtils.applySchedulers(mRootView).apply(mModel.searchRecruitmentList(areas,pageNumber,key))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<RecruitMentBean>>>(mErrorHandler){
                    @Override
                    public void onNext(BaseBean<List<RecruitMentBean>> baseBean) {
                        if(baseBean.isSuccess()){
                            mRootView.onLoadRecruit(baseBean.getData());
                        }else if(!TextUtils.isEmpty(baseBean.getMsg())){
                            MyToast.show(baseBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Mirrors recruitmentList but calls searchApplyList and delivers the rows to onLoadDriving, so
     * the two lists never share a callback.
     */
    public void applyList(String areas, int pageNumber, String key) {
        RxUtils.applySchedulers(mRootView).apply(mModel.searchApplyList(areas,pageNumber,key))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<DrivingBean>>>(mErrorHandler){
                    @Override
                    public void onNext(BaseBean<List<DrivingBean>> baseBean) {
                        if(baseBean.isSuccess()){
                            mRootView.onLoadDriving(baseBean.getData());
                        }else if(!TextUtils.isEmpty(baseBean.getMsg())){
                            MyToast.show(baseBean.getMsg());
                        }
                    }
                });


    }

    @Override
    public void onDestroy() {
        // Follows the same cleanup order as the other presenters: base first, then the injected
        // fields.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

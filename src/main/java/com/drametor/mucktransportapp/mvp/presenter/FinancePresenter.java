/*
 * Fetches account statistics and the user's permissions for a finance screen. account and
 * accountStaff both ask the model for a StatisticalBean and deliver it to the same view method,
 * account. getJurisdiction delivers a JurisdictionBean to loadJurisdiction. Each call runs through
 * RxUtils.applySchedulers with the view and an ErrorHandleSubscriber bound to the injected
 * RxErrorHandler, and calls the view only on success. onDestroy clears the injected fields after
 * the base teardown.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.StatisticalBean;
import com.drametor.mucktransportapp.mvp.contract.FinanceContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FinancePresenter extends BasePresenter<FinanceContract.Model, FinanceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FinancePresenter(FinanceContract.Model model, FinanceContract.View rootView) {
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
     * 账目
     *
     * @param userId
     * @param roleType
     * @param startTime
     * @param endTime
     * @param pageNumber
     */
    public void account(int userId, int roleType, String startTime, String endTime,int pageNumber,int isFinancial) {
        // Widens the day strings to a full-day range: startTime gets " 00:00:00" and endTime "
        // 23:59:59", so records from the whole end day are included. Callers must pass a date
        // only. An empty string becomes just the time part.
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.account(userId, roleType, startTime+" 00:00:00", endTime+" 23:59:59",pageNumber,isFinancial))
                .subscribe(new ErrorHandleSubscriber<BaseBean<StatisticalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<StatisticalBean> baseBean) {
                        // A failed response is dropped silently, with no message and no view
                        // callback.
                        if(baseBean.isSuccess()){
                            mRootView.account(baseBean.getData());
                        }
                    }
                });
    }

    /**
     * 权限
     */
    public void getJurisdiction() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getJurisdiction())
                .subscribe(new ErrorHandleSubscriber<BaseBean<JurisdictionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<JurisdictionBean> baseBean) {
                        // Permissions reach loadJurisdiction only on success; otherwise the view
                        // hears nothing.
                        if (baseBean.isSuccess()) {
                            mRootView.loadJurisdiction(baseBean.getData());
                        }
                    }
                });
    }

    /**
     * Sends m_id, keyword and the page p to the model unchanged. The result goes to the same
     * mRootView.account as the account method, so the callback cannot show which request produced
     * the data. Callers that use both must keep track of which request they started last.
     */
    public void accountStaff(String m_id,String keyword,int p){
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.accountStaff(m_id,keyword,p))
                .subscribe(new ErrorHandleSubscriber<BaseBean<StatisticalBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<StatisticalBean> baseBean) {
                        if(baseBean.isSuccess()){
                            mRootView.account(baseBean.getData());
                        }
                    }
                });
    }
}

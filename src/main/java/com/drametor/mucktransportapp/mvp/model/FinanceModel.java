/*
 * Backs a finance screen with three independent requests. They fetch account statistics for a
 * given user and role, statistics for the signed-in user as staff, and the signed-in user's staff
 * permission record. No state is kept between them; each returns its own Observable.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.StatisticalBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.FinanceContract;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FinanceModel extends BaseModel implements FinanceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FinanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Unlike the other paged calls here, the service takes the page size before the page number.
     * userId and roleType come from the caller rather than AuthManager, and the date strings are
     * passed without parsing.
     */
    @Override
    public Observable<BaseBean<StatisticalBean>> account(int userId, int roleType, String startTime, String endTime, int pageNumber, int isFinancial) {
        return mRepositoryManager.obtainRetrofitService(BankService.class).account(userId, roleType, startTime, endTime, AppConstants.pageSize, pageNumber, isFinancial);
    }

    /**
     * Uses the signed-in user's id and puts pageNumber before AppConstants.pageSize, the reverse
     * of account. The two calls must therefore not be given each other's argument order.
     */
    @Override
    public Observable<BaseBean<StatisticalBean>> accountStaff(String startTime, String endTime, int pageNumber) {
        return mRepositoryManager.obtainRetrofitService(BankService.class).accountStaff(AuthManager.getAuth().getId(), startTime, endTime, pageNumber, AppConstants.pageSize);
    }

    /**
     * This is the same EmployeeService.queryStaff call that FindGoodsInfoModel.getJurisdiction
     * makes, keyed by the id read from AuthManager at call time.
     */
    @Override
    public Observable<BaseBean<JurisdictionBean>> getJurisdiction() {
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).queryStaff(AuthManager.getAuth().getId());
    }
}

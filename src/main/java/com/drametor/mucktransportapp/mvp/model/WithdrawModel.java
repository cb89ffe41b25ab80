/*
 * Model behind withdrawals: it loads the user's bank cards, reads the withdrawal fee rate and
 * submits a withdrawal, each as an unsubscribed Retrofit stream from the repository manager. The
 * bank list and the withdrawal go to the bank service with the signed-in user's id, read at call
 * time. The fee rate comes from the order service's tax-rate lookup, keyed by FEE_CODE.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.TaxRate;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.WithdrawContract;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class WithdrawModel extends BaseModel implements WithdrawContract.Model {
    /**
     * Dictionary code of the withdrawal fee rate.
     */
    private static final String FEE_CODE = "withdraw";

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<BankBean>>> bank() {
        // Here the user id is sent as a String ("" + id), while withdraw() passes getId() as it
        // is.
        return mRepositoryManager.obtainRetrofitService(BankService.class).bankList(AuthManager.getAuth().getId() + "");
    }

    @Override
    public Observable<BaseBean<TaxRate>> serviceCharge() {
        // Returns a single TaxRate wrapped in BaseBean, not a list.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getTaxRate(FEE_CODE);
    }

    /**
     * money stays a String, so no numeric parsing or rounding of the amount happens here.
     */
    @Override
    public Observable<BaseBean> withdraw(int bankId, String money) {
        return mRepositoryManager.obtainRetrofitService(BankService.class).withdraw(AuthManager.getAuth().getId(), bankId, money);
    }
}

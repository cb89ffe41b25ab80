/*
 * Backs the balance screen with three calls keyed to the signed-in user: cashPledge reads the
 * deposit, getUserMessage reads the user's approval record, and returnMoney requests the deposit
 * back. Each reads the user id from AuthManager.getAuth() when it is called and returns the
 * Retrofit Observable as is.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.PledgeBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.BalanceContract;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BalanceModel extends BaseModel implements BalanceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BalanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<PledgeBean>> cashPledge() {
        // Sends the user id unchanged to BankService.checkCash and returns the deposit as a
        // PledgeBean.
        return mRepositoryManager.obtainRetrofitService(BankService.class).checkCash(AuthManager.getAuth().getId());
    }

    @Override
    public Observable<BaseBean<Auth>> getUserMessage() {
        // Unlike the other two calls, turns the id into a String with +"" before passing it to
        // userApprove.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userApprove(AuthManager.getAuth().getId()+"");
    }

    @Override
    public Observable<BaseBean> returnMoney() {
        // Hits UserService rather than BankService, even though it concerns the same deposit.
        return mRepositoryManager.obtainRetrofitService(UserService.class).returnMoney(AuthManager.getAuth().getId());
    }
}

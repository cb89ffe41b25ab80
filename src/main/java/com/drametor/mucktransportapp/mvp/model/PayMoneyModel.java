/*
 * Sends two kinds of payment for the signed-in user: a pledge payment through the bank service and
 * a card top-up through the oil service. Both pass the amount as text, untouched, and read the
 * user id from AuthManager when called. The returned Observables go to the presenter unchanged.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.PayMoneyContract;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.OilService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PayMoneyModel extends BaseModel implements PayMoneyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayMoneyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The user id leads here, ahead of the amount and the pay type code.
     */
    @Override
    public Observable<BaseBean> payPledge(String money, int payType) {
        return mRepositoryManager.obtainRetrofitService(BankService.class).payPledge(AuthManager.getAuth().getId(), money, payType);
    }

    /**
     * Here the card id and amount come first and the user id last, the reverse of payPledge.
     */
    @Override
    public Observable<BaseBean> recharge(int oilCardId, String money) {
        return mRepositoryManager.obtainRetrofitService(OilService.class).recharge(oilCardId, money, AuthManager.getAuth().getId());
    }
}

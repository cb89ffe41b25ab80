/*
 * Drives an invoice form through OrderService. getTax asks for a tax value for a set of order ids,
 * and addTax submits the full invoice with the signed-in user's id in front. Both take orderIds as
 * one string, so joining several ids happens in the caller. The calls are independent Observables,
 * and nothing here ties the fetched tax to the one submitted.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.OpenInvoiceContract;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OpenInvoiceModel extends BaseModel implements OpenInvoiceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OpenInvoiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> addTax(String invoiceType, String invoiceAccount, String invoiceTitle, String invoiceContent, String invoiceMoney, String taxMoney, String accountBank, String account, String phone, String note, String recipientName, String recipientPhone, String area, String detailedAddress, String address, String orderIds) {
        // All sixteen values are strings passed in order behind the user id. A swapped pair still
        // compiles, so the order must match the service method exactly.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).addTax(AuthManager.getAuth().getId(), invoiceType, invoiceAccount, invoiceTitle, invoiceContent, invoiceMoney, taxMoney, accountBank, account, phone, note, recipientName, recipientPhone, area, detailedAddress, address, orderIds);
    }

    @Override
    public Observable<BaseBean<String>> getTax(String orderIds) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getTax(orderIds);
    }
}

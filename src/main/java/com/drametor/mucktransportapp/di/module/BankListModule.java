/*
 * Routes BankListContract.Model to BankListModel so injection sites see only the contract
 * interface.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.BankListContract;
import com.drametor.mucktransportapp.mvp.model.BankListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BankListModule {

    @Binds
    abstract BankListContract.Model bindBankListModel(BankListModel model);
}

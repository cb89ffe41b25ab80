/*
 * Maps InvoiceContract.Model onto InvoiceModel; Dagger must be able to construct InvoiceModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.InvoiceContract;
import com.drametor.mucktransportapp.mvp.model.InvoiceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InvoiceModule {

    @Binds
    abstract InvoiceContract.Model bindInvoiceModel(InvoiceModel model);
}

/*
 * Binds OpenInvoiceContract.Model to OpenInvoiceModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.OpenInvoiceContract;
import com.drametor.mucktransportapp.mvp.model.OpenInvoiceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OpenInvoiceModule {

    @Binds
    abstract OpenInvoiceContract.Model bindOpenInvoiceModel(OpenInvoiceModel model);
}

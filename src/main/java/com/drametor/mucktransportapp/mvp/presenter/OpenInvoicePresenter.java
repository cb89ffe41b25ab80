/*
 * Backs the invoice-request screen with three actions: a province, city and county address picker,
 * submission of an invoice request through addTax, and a tax lookup for a set of order ids through
 * getTax. Both requests are scheduled by RxUtils.applySchedulers against the view and report
 * errors to mErrorHandler. Each result reaches the view only when the response reports success,
 * and onDestroy drops the injected references.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.OpenInvoiceContract;
import com.drametor.mucktransportapp.utils.AddressPickTask;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OpenInvoicePresenter extends BasePresenter<OpenInvoiceContract.Model, OpenInvoiceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public OpenInvoicePresenter(OpenInvoiceContract.Model model, OpenInvoiceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void onAddressPicker(Activity activity) {
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                MyToast.show("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The first argument joins the three area names with no separator and the second
                // is the county alone; for example province A, city B and county C give ABC and C.
                mRootView.loadAreas(province.getAreaName() + city.getAreaName() + county.getAreaName(),
                        county.getAreaName());
            }
        });
        // execute starts the task with these three strings; results come back only through the
        // callback set above.
        task.execute("四川", "成都", "武侯区");
    }

    public void addTax(String invoiceType, String invoiceAccount,
                String invoiceTitle, String invoiceContent,
                String invoiceMoney, String taxMoney,
                String accountBank, String account,
                String phone, String note,
                String recipientName, String recipientPhone,
                String area, String detailedAddress,
                String address, String orderIds) {
        // All sixteen fields are forwarded to the model in the order received, with no checking
        // here; success gives the view a bare onSucess with no data.
        RxUtils.applySchedulers(mRootView).apply(mModel.addTax(invoiceType,
                invoiceAccount,
                invoiceTitle,
                invoiceContent,
                invoiceMoney,
                taxMoney,
                accountBank,
                account,
                phone,
                note,
                recipientName,
                recipientPhone,
                area,
                detailedAddress,
                address,
                orderIds)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.isSuccess()) {
                    mRootView.onSucess();
                }
            }
        });
    }

    /**
     * Looks up tax details by orderIds. The view receives the returned string only on success.
     */
    public void getTax(String orderIds) {
        // orderIds is passed through unchanged, and failed requests go only to mErrorHandler, so
        // the view gets no tax callback for them.
        RxUtils.applySchedulers(mRootView).apply(mModel.getTax(orderIds)).subscribe(new ErrorHandleSubscriber<BaseBean<String>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<String> bean) {
                if (bean.isSuccess()) {
                    mRootView.tax(bean.getData());
                }
            }
        });
    }
}

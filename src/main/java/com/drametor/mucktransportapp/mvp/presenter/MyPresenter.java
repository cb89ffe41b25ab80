/*
 * Drives the account-menu screen: it fills a MyItemAdapter with a fixed list of ItemEntity rows
 * and routes each tap by the row's tag to an activity, a toast or a view callback. Two network
 * calls run through RxUtils.applySchedulers and report failures to mErrorHandler: getAboutUs
 * caches a ServiceBean that the KFRX row needs, and getUserMessage caches an Auth and hands it to
 * the view. deliveryContact shows a SelectDialog of contacts and returns the chosen one to the
 * view. onDestroy clears the injected references once the base presenter has been torn down.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.MyItemAdapter;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ContactListBean;
import com.drametor.mucktransportapp.bean.ItemEntity;
import com.drametor.mucktransportapp.bean.ServiceBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.MyContract;
import com.drametor.mucktransportapp.mvp.ui.activity.BalanceActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.FinanceActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.OilCardActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.RecruitManageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.UsedCarActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.AboutActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.FeedBackActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.InvoiceActivity;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.drametor.mucktransportapp.widget.SelectDialog;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Set only by a successful getUserMessage response; it is null until then, and failed or
     * unsuccessful responses leave it unchanged.
     */
    private Auth auth;

    @Inject
    public MyPresenter(MyContract.Model model, MyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds a new list on each call. The third constructor argument is the tag that initAdapter
     * switches on, so renaming a tag here needs the matching case renamed, or taps on that row
     * will do nothing.
     */
    private List<ItemEntity> getEntity() {
        List<ItemEntity> entities = new ArrayList<>();
        entities.add(new ItemEntity(R.mipmap.ic_cwbb, "交易账单", "CWBB"));
        entities.add(new ItemEntity(R.mipmap.ic_zpgl, "招聘/应聘管理", "ZPGL"));
        entities.add(new ItemEntity(R.mipmap.ic_escgl, "二手车管理", "ESCGL"));
        entities.add(new ItemEntity(R.mipmap.ic_yjgl, "押金管理", "YJGL"));
        entities.add(new ItemEntity(R.mipmap.ic_yjfk, "意见反馈", "YJFK"));
        entities.add(new ItemEntity(R.mipmap.ic_gywm, "关于我们", "GYWM"));
        entities.add(new ItemEntity(R.mipmap.ic_kfrx, "客服热线", "KFRX"));
        entities.add(new ItemEntity(R.mipmap.ic_yk, "优惠加油", "YKFW", "1"));
        entities.add(new ItemEntity(R.mipmap.ic_fpgl, "发票管理", "FPGL"));
        return entities;
    }

    public void initAdapter(MyItemAdapter adapter) {
        adapter.setNewData(getEntity());
        // The login check runs before the tag is read, so a logged-out user tapping any row goes
        // to LoginActivity and no row-specific action runs.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!AuthManager.isLogin()) {
                UIUtils.jumpToPage(LoginActivity.class);
                return;
            }
            ItemEntity item = (ItemEntity) adapter1.getItem(position);
            switch (item.getTag()) {
                case "CWBB":
                    // This row has a second gate: a logged-in user for whom AuthManager.isSeeOrder
                    // is false gets a toast and stays on the screen.
                    if (!AuthManager.isSeeOrder()) {
                        MyToast.show("您没有查看权限！");
                        return;
                    }
                    UIUtils.jumpToPage(FinanceActivity.class);
                    break;
                case "ZPGL":
                    UIUtils.jumpToPage(RecruitManageActivity.class);
                    break;
                case "ESCGL":
                    UIUtils.jumpToPage(UsedCarActivity.class);
                    break;
                case "YJGL":
                    // BalanceActivity receives this row's tag as a string extra under the key
                    // type.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "YJGL");
                    UIUtils.jumpToPage(BalanceActivity.class, bundle);
                    break;
                case "TJHY":
                    mRootView.share();
                    break;
                case "YJFK":
                    UIUtils.jumpToPage(FeedBackActivity.class);
                    break;
                case "GYWM":
                    UIUtils.jumpToPage(AboutActivity.class);
                    break;
                case "KFRX":
                    // serviceBean is filled only by a successful getAboutUs call, so a tap that
                    // comes before that response, or after a failed one, returns silently.
                    if (serviceBean == null)
                        return;
                    mRootView.selectPhone(serviceBean);
                    break;
                case "YKFW":
                    UIUtils.jumpToPage(OilCardActivity.class);
                    break;
                case "FPGL":
                    UIUtils.jumpToPage(InvoiceActivity.class);
                    break;
            }

        });
    }

    /**
     * Cached hotline data from getAboutUs, read by the KFRX tap handler; each later successful
     * call replaces it.
     */
    private ServiceBean serviceBean;

    public void getAboutUs() {
        RxUtils.applySchedulers(mRootView).apply(mModel.servicePhone()).subscribe(new ErrorHandleSubscriber<BaseBean<ServiceBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<ServiceBean> bean) {
                // Unsuccessful responses keep the earlier value, so one bad reply does not clear
                // data already cached.
                if (bean.isSuccess())
                    serviceBean = bean.getData();
            }
        });
    }

    public void getUserMessage() {
        RxUtils.applySchedulers(mRootView).apply(mModel.getUserMessage()).subscribe(new ErrorHandleSubscriber<BaseBean<Auth>>(mErrorHandler) {
            @Override
            public void onNext(BaseBean<Auth> bean) {
                // Only a successful response updates auth and calls the view's save with that same
                // object.
                if (bean.isSuccess()) {
                    auth = bean.getData();
                    mRootView.save(bean.getData());
                }
            }
        });
    }

    /**
     * Each dialog row is "contactName phone". The chosen row is compared with each contact's whole
     * row, and the first match is sent to the view.
     */
    public void deliveryContact(Activity activity, final List<ContactListBean> list) {

        List<String> name = new ArrayList<>();
        for (ContactListBean bean : list) {
            // Example: a contact named A with phone 123 becomes the row A 123; an empty list gives
            // a dialog with no rows.
            name.add(bean.getContactName() + " " + bean.getPhone());
        }
        SelectDialog dialog = new SelectDialog(activity, name,"客服热线");
        dialog.setOnItemClickLisenter(rowText -> {
            for (ContactListBean bean : list) {
                if ((bean.getContactName() + " " + bean.getPhone()).equals(rowText)) {
                    mRootView.selectContact(bean);
                    break;
                }
            }
        });
        dialog.showPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after super.onDestroy, so any request started after
        // destruction would build its subscriber with a null mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

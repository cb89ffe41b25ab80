/*
 * Feeds the home fragment: it requests jurisdiction data, notices, banners and order counts from
 * the model, and builds the menu items for a role locally without any request. Every request
 * follows the same path, RxUtils.applySchedulers with the view and then an ErrorHandleSubscriber
 * backed by the injected RxErrorHandler, and reaches the matching view method only on a successful
 * response. The string constants are the tags stored in the menu items. onDestroy clears the
 * injected fields, so no request should start after it.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.ItemEntity;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.KnowBean;
import com.drametor.mucktransportapp.bean.OrderCountBean;
import com.drametor.mucktransportapp.mvp.contract.HomeContract;
import com.drametor.mucktransportapp.utils.RxUtils;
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
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Tags placed in each ItemEntity by getHomeModel. Roles 2 and 3 both get an item labelled
     * 订单管理, but with the different tags DDGL and DDGL1, so the two items can be told apart by tag.
     */
    public static final String HYXX="HYXX";
    public static final String DDGL="DDGL";
    public static final String DDGL1="DDGL1";
    public static final String CLGL="CLGL";
    public static final String TDGL="TDGL";
    public static final String FBXQ="FBXQ";
    public static final String CDGL="CDGL";

    public static final String FBHY="FBHY";
    public static final String WDHY="WDHY";

    /**
     * Asks the model for the jurisdiction data and passes it to loadJurisdiction. Stream errors
     * are left to the error handler, and an unsuccessful response produces no call.
     */
    public void getJurisdiction() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getJurisdiction())
                .subscribe(new ErrorHandleSubscriber<BaseBean<JurisdictionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<JurisdictionBean> bean) {
                        if (bean.isSuccess()) {
                            mRootView.loadJurisdiction(bean.getData());
                        }
                    }
                });
    }

    /**
     * Notices for the given page number. They reach the view only on a successful response.
     */
    public void getKnow(int pageNumber) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getKnow(pageNumber))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<KnowBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<KnowBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.know(bean.getData());
                        }
                    }
                });
    }


    /**
     * Builds a new list on every call. Role 1 gets two items, roles 2 and 3 get three each, and
     * any other value gets none of these. The team item is then appended whatever the role, so
     * role 2 yields four items and an unknown role such as 0 yields only one.
     */
    public List<ItemEntity> getHomeModel(int mkrole) {
        List<ItemEntity> list = new ArrayList<>();
        if (mkrole == 1) {
            list.add(new ItemEntity(R.mipmap.ic_fbxq, "发布货源", FBHY));
            list.add(new ItemEntity(R.mipmap.ic_ddgl, "我的订单", WDHY));
        } else if (mkrole == 2){
            list.add(new ItemEntity(R.mipmap.ic_fbxq, "货源信息", HYXX));
            list.add(new ItemEntity(R.mipmap.ic_ddgl, "订单管理", DDGL));
            list.add(new ItemEntity(R.mipmap.pcslogo, "车辆管理", CLGL));
        }else if (mkrole == 3){

            list.add(new ItemEntity(R.mipmap.ic_fbxq, "发布需求", FBXQ));
            list.add(new ItemEntity(R.mipmap.ic_ddgl, "订单管理", DDGL1));
            list.add(new ItemEntity(R.mipmap.ic_cdgl, "场地管理", CDGL));
        }

        list.add(new ItemEntity(R.mipmap.ic_tdgl, "团队管理", TDGL));

        return list;
    }

    /**
     * Banner entries reuse the KnowBean type and reach the view through banner only on a
     * successful response.
     */
    public void banner() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getBanner())
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<KnowBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<KnowBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.banner(bean.getData());
                        }
                    }
                });
    }

    /**
     * The order counts go to remind only on success; a failure sends nothing to the view.
     */
    public void getRemind() {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getRemind())
                .subscribe(new ErrorHandleSubscriber<BaseBean<OrderCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<OrderCountBean> bean) {
                        if (bean.isSuccess()) {
                            mRootView.remind(bean.getData());
                        }
                    }
                });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

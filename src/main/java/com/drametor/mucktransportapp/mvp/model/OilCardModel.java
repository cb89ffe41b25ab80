/*
 * Lists and deletes the signed-in user's oil cards through OilService for an activity-scoped
 * screen. oilCardList pages with the shared page size and the user id read at call time, while
 * deleteOilCard acts on one card id alone. The two are independent Observables the presenter
 * subscribes to.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.OilBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.OilCardContract;
import com.drametor.mucktransportapp.mvp.model.api.service.OilService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OilCardModel extends BaseModel implements OilCardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OilCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> deleteOilCard(int oilCardId) {
        // Only the card id is sent, and the user id is not attached to the delete.
        return mRepositoryManager.obtainRetrofitService(OilService.class).deleteOilCard(oilCardId);
    }

    @Override
    public Observable<BaseBean<List<OilBean>>> oilCardList(int pageNumber) {
        // The arguments go in this order: page, page size, user id.
        return mRepositoryManager.obtainRetrofitService(OilService.class).oilCardList(pageNumber, AppConstants.pageSize, AuthManager.getAuth().getId());
    }
}

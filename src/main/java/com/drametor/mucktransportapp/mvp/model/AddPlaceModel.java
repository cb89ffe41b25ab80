/*
 * Creates and edits site records through ConsumtiveService. Both methods take the same form
 * values, coordinates and image references and forward them positionally to the Retrofit interface
 * from the repository manager. The untyped BaseBean Observable is returned for the caller to
 * subscribe to. The injected Gson and Application are cleared in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.contract.AddPlaceContract;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddPlaceModel extends BaseModel implements AddPlaceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddPlaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> addConsumtiveSize(int consumptiveId, int userId, String siteName, String address, double longitude, double latitude, String phone, String receive, String refused, String img, String license, String dustApproval, String other, String idCardIs, String idCardThe, String areas) {
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).addConsumtiveSize(consumptiveId, userId, siteName, address, longitude, latitude, phone, receive, refused, img, license, dustApproval, other, idCardIs, idCardThe, areas);
    }

    @Override
    public Observable<BaseBean> editConsumtiveSize(int id, int userId, String siteName, String address, double longitude, double latitude, String phone, String receive, String refused, String img, String license, String dustApproval, String other, String idCardIs, String idCardThe, String areas) {
        // app/consumtive/edit_site takes no user id, so userId is not sent.
        return mRepositoryManager.obtainRetrofitService(ConsumtiveService.class).editConsumtiveSize(id, siteName, address, longitude, latitude, phone, receive, refused, img, license, dustApproval, other, idCardIs, idCardThe, areas);
    }
}

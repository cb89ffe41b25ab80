/*
 * Combines three requests for a task record screen: the same filtered task search as
 * FindGoodsModel, the signed-in user's own record list paged through GoodsService.record, and a
 * reminder sent through CarService.remindReceive.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.constants.AppConstants;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.FindRecordContract;
import com.drametor.mucktransportapp.mvp.model.api.service.CarService;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FindRecordModel extends BaseModel implements FindRecordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FindRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<FindGoodsBean>>> getTaskList(String areas, String taskType, String goodsId, int pageNumber, double longitude, double latitude, String orderType) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getTaskList(areas, taskType, goodsId, pageNumber, AppConstants.pageSize, longitude, latitude, orderType);
    }

    /**
     * Reads the user id from AuthManager at call time and sends the id, the page number and then
     * AppConstants.pageSize.
     */
    @Override
    public Observable<BaseBean<List<FindGoodsBean>>> record(int pageNumber) {
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).record(AuthManager.getAuth().getId(), pageNumber, AppConstants.pageSize);
    }

    /**
     * All three ints are forwarded in the same order. Nothing here checks that taskId and carId
     * belong together, so a mismatched pair reaches the service as given.
     */
    @Override
    public Observable<BaseBean> remindReceive(int type, int taskId, int carId) {
        return mRepositoryManager.obtainRetrofitService(CarService.class).remindReceive(type, taskId, carId);
    }
}

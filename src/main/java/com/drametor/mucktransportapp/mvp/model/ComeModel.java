/*
 * Fragment-scoped model for publishing a goods delivery task. unit() fetches the goods units the
 * form offers. publishTask maps the form's fields onto the 32 positional arguments of
 * GoodsService.publishTask, with the signed-in user's id first and fixed filler values in the
 * remaining slots.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Unit;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.ComeContract;
import com.drametor.mucktransportapp.mvp.model.api.service.GoodsService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ComeModel extends BaseModel implements ComeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ComeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean<List<Unit>>> unit() {
        // Returns the unit list from GoodsService without any user id, so it does not depend on
        // sign-in.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsUnit();
    }

    @Override
    public Observable<BaseBean> publishTask(int type,String title, String address, String startTime, String endTime, double longitude, double latitude, String carNumber, String carClaim, String goodsId, String goodsName, String unitId, String unitName, String unitPrice, String moneyType, String deliveryContact, String remarks, String deliveryContactRadio, String areas, String deliveryImg) {
        // Inserts the user id first and converts longitude and latitude with +"", so 113.25
        // becomes "113.25". Empty Strings fill ten unused slots and "1" is always last. Every
        // argument is positional, so inserting or moving one shifts every later field.
        return  mRepositoryManager.obtainRetrofitService(GoodsService.class)
                .publishTask(AuthManager.getAuth().getId(),type,title,address,longitude+"",
                        latitude+"","","",  startTime,endTime,"", "","",
                        carNumber,carClaim,goodsId,goodsName,unitId,unitName,unitPrice,"","",moneyType,deliveryContact,"",remarks,deliveryContactRadio,"",areas,deliveryImg,"","1");
    }
}

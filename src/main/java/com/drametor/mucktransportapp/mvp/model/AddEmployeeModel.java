/*
 * Manages staff records through EmployeeService. It adds a staff member, edits one and loads the
 * permission list that supplies the personnel ids for those forms. Each method obtains the
 * Retrofit interface from the repository manager and returns its Observable unchanged. The
 * injected Gson and Application are nulled in onDestroy.
 */
package com.drametor.mucktransportapp.mvp.model;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.PermissionItemBean;
import com.drametor.mucktransportapp.mvp.contract.AddEmployeeContract;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AddEmployeeModel extends BaseModel implements AddEmployeeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddEmployeeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//这里传入 mRepositoryMananger
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseBean> addStaff(String name, String phone, int checkPositionId, String positionName, String photo, int pId, String personnelIds, int type) {
        // personnelIds is one string, and any joining of several ids must be done by the caller
        // before this point.
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).addStaff(name, phone, checkPositionId, positionName, photo, pId, personnelIds, type);
    }

    @Override
    public Observable<BaseBean> editStaff(String id, String userId, String phone, int checkPositionId, String positionName, String photo, int pId, String personnelIds, int type, String name) {
        // id and userId are strings here while checkPositionId, pId and type are ints, and name
        // comes last rather than first as in addStaff. Every value is forwarded in this same
        // order.
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).editStaff(id, userId, phone, checkPositionId, positionName, photo, pId, personnelIds, type, name);
    }

    @Override
    public Observable<BaseBean<List<PermissionItemBean>>> getPermissionList(int type) {
        // type is forwarded unchanged, and the permission items come back wrapped in BaseBean.
        return mRepositoryManager.obtainRetrofitService(EmployeeService.class).getPermissionList(type);
    }
}

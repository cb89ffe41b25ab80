/*
 * Backs the staff add/edit screen: it loads permission items for a given type and sends staff
 * details to the model to create or update a record. Each request goes through
 * RxUtils.applySchedulers with the view and an ErrorHandleSubscriber, so stream errors reach the
 * injected RxErrorHandler and onNext only checks the response's success flag. The view receives
 * either the permission list or a success callback. onDestroy clears the injected fields after the
 * base cleanup.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.PermissionItemBean;
import com.drametor.mucktransportapp.mvp.contract.AddEmployeeContract;
import com.drametor.mucktransportapp.utils.RxUtils;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddEmployeePresenter extends BasePresenter<AddEmployeeContract.Model, AddEmployeeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddEmployeePresenter(AddEmployeeContract.Model model, AddEmployeeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Passes type straight to the model. On success the view gets the response data as it is; a
     * non-success response is dropped without any message.
     */
    public void getPermissionList(int type) {
        RxUtils.applySchedulers(mRootView).apply(mModel.getPermissionList(type))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<PermissionItemBean>>>(mErrorHandler){

                    @Override
                    public void onNext(BaseBean<List<PermissionItemBean>> baseBean) {
                        if(baseBean.isSuccess()){
                            // The data is handed over without a check, so an empty or null list
                            // reaches the view unchanged.
                            mRootView.onSucess(baseBean.getData());
                        }
                    }
                });


    }

    /**
     * Argument order differs from addStaff: id and userId come first here, and name is sent
     * last.
     */
    public void editStaff(String id, String userId, String phone, int checkPositionId, String positionName, String photo, int pId, String personnelIds, int type, String name) {

        RxUtils.applySchedulers(mRootView).apply(mModel.editStaff(id,userId,phone,checkPositionId,positionName,photo,pId,personnelIds,type,name))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // On failure the server message is shown only when it is non-empty, so a
                        // failed save with no message produces no toast and no onSucess.
                        if(baseBean.isSuccess()){
                            MyToast.show("保存成功！");
                            mRootView.onSucess();
                        }else if(!TextUtils.isEmpty(baseBean.getMsg())){
                            MyToast.show(baseBean.getMsg());
                        }
                    }
                });


    }

    /**
     * name comes first here, but last in editStaff. Both are passed by
     * position, so keep the order matched to the model.
     */
    public void addStaff(String name, String phone, int checkPositionId, String positionName, String photo, int pId, String personnelIds, int type) {
        RxUtils.applySchedulers(mRootView).apply(mModel.addStaff(name,phone,checkPositionId,positionName,photo,pId,personnelIds,type))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // Follows the same outcome rules as editStaff: a toast and onSucess on
                        // success, otherwise the message only if it has text.
                        if(baseBean.isSuccess()){
                            MyToast.show("保存成功！");
                            mRootView.onSucess();
                        }else if(!TextUtils.isEmpty(baseBean.getMsg())){
                            MyToast.show(baseBean.getMsg());
                        }
                    }
                });

    }
}

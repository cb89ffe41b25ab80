/*
 * Lists staff members of a given type and deletes one by id. Each method takes the same chain: a
 * model request, then RxUtils.applySchedulers with the view, then an ErrorHandleSubscriber whose
 * onNext reads the BaseBean's success flag. A delete reports failure to the view through onFail.
 * Both calls show the server message on failure without checking whether it is empty.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.mvp.contract.TeamManageContract;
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
public class TeamManagePresenter extends BasePresenter<TeamManageContract.Model, TeamManageContract.View> {
    /**
     * Passed to each subscriber, so network or parsing errors are handled there instead of
     * reaching onNext.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public TeamManagePresenter(TeamManageContract.Model model, TeamManageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The type is forwarded unchanged, and the list goes to the view without a null or
     * empty check.
     */
    public void getStaffList(int type) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.getStaffList(type))
                .subscribe(new ErrorHandleSubscriber<BaseBean<List<EmployeeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean<List<EmployeeBean>> bean) {
                        if (bean.isSuccess()) {
                            mRootView.loadStaffList(bean.getData());
                        } else {
                            // The message is shown as returned, with no emptiness check, and the
                            // view gets no failure callback.
                            MyToast.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Exactly one of onSucess or onFail runs, and then the message is shown on either outcome. The
     * view can therefore update itself and leave the toast to this presenter.
     */
    public void del(int id) {
        RxUtils.applySchedulers(mRootView)
                .apply(mModel.delete(id))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Both outcomes reach the view here, unlike the list call, where only
                        // success does.
                        if (bean.isSuccess()) {
                            mRootView.onSucess();
                        } else {
                            mRootView.onFail();
                        }
                        MyToast.show(bean.getMsg());
                    }
                });
    }
}

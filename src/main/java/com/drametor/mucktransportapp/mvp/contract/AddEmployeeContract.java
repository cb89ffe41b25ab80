/*
 * Declares the Model requests to add or edit a staff member and to fetch the permission items the
 * screen offers, with View callbacks for each result.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.PermissionItemBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AddEmployeeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The two onSucess overloads differ only by argument. The no-argument one reports a saved
         * staff record, and the list one delivers the permission items.
         */
        void onSucess();

        void onSucess(List<PermissionItemBean> list);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如:是否使用缓存
    interface Model extends IModel {
        Observable<BaseBean> addStaff(String name, String phone, int checkPositionId, String positionName, String photo, int pId, String personnelIds, int type);

        /**
         * Unlike addStaff, this takes id and userId as Strings and puts name last, so its
         * arguments cannot be copied in the same order.
         */
        Observable<BaseBean> editStaff(String id, String userId, String phone, int checkPositionId, String positionName, String photo, int pId, String personnelIds, int type, String name);

        Observable<BaseBean<List<PermissionItemBean>>> getPermissionList(int type);
    }
}

package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.PermissionItemBean;
import com.drametor.mucktransportapp.bean.PositionBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * editStaff sends staff.id and staff.user_id as Strings to pick the record. addStaff sends neither.
 * check_position_id, p_id and type are int and always sent. personnel_ids is comma-joined text,
 * e.g. "2,5,9". updateLatLng is a POST whose coordinates travel as Strings in the query, with no
 * body.
 */
public interface EmployeeService {

    /**
     * The key here is user_id, while getUserCar and updateLatLng send userId. Each call keeps its
     * own spelling.
     */
    @GET("app/staff/query_staff")
    Observable<BaseBean<JurisdictionBean>> queryStaff(@Query("user_id") int user_id);

    /**
     * This method and getPermissionList take a single int type with identical shape, so calling
     * the wrong one compiles.
     */
    @GET("app/staff/position_list")
    Observable<BaseBean<List<PositionBean>>> getPositionList(@Query("type") int type);

    @GET("app/staff/personnel_list")
    Observable<BaseBean<List<PermissionItemBean>>> getPermissionList(@Query("type") int type);

    /**
     * type comes before user_id; both are int and always sent.
     */
    @GET("app/staff/list")
    Observable<BaseBean<List<EmployeeBean>>> getStaffList(@Query("type") int type, @Query("user_id") int userId);

    /**
     * 员工编辑接口
     *
     * @param staff.id                   员工id
     * @param staff.user_id              所属用户id
     * @param staff.phone                手机号
     * @param staff.check_position_id    岗位 id
     * @param staff.position_name        岗位名称
     * @param staff.photo                头像
     * @param staff.p_id                 直属上级id
     * @param staff.personnel_ids        选的员工权限 逗号分割
     * @param staff.type                 岗位级别
     * @param staff.name                 员工姓名
     */
    @GET("app/staff/edit")
    Observable<BaseBean> editStaff(@Query("staff.id") final String id,
                                   @Query("staff.user_id") final String user_id,
                                   @Query("staff.phone") final String phone,
                                   @Query("staff.check_position_id") final int check_position_id,
                                   @Query("staff.position_name") final String position_name,
                                   @Query("staff.photo") final String photo,
                                   @Query("staff.p_id") final int pId,
                                   @Query("staff.personnel_ids") final String personnel_ids,
                                   @Query("staff.type") final int type,
                                   @Query("staff.name") final String name

    );


    /**
     * 员工新增接口
     *
     * @param staff.name                 员工姓名
     * @param staff.phone                手机号
     * @param staff.check_position_id    岗位 id
     * @param staff.position_name        岗位名称
     * @param staff.photo                头像
     * @param staff.p_id                 直属上级id
     * @param staff.personnel_ids        选的员工权限 逗号分割
     * @param staff.type                 岗位级别
     */
    @GET("app/staff/add")
    Observable<BaseBean> addStaff(@Query("staff.name") final String name,
                                  @Query("staff.phone") final String phone,
                                  @Query("staff.check_position_id") final int check_position_id,
                                  @Query("staff.position_name") final String position_name,
                                  @Query("staff.photo") final String photo,
                                  @Query("staff.p_id") final int pId,
                                  @Query("staff.personnel_ids") final String personnel_ids,
                                  @Query("staff.type") final int type

    );


    /**
     * 更新坐标
     *
     * @param user_id   所属用户id
     * @param latitude  纬度
     * @param longitude 经度
     */
    @POST("app/staff/set_distance")
    Observable<BaseBean> updateLatLng(@Query("userId") final int user_id,
                                                @Query("latitude") final String latitude,
                                                @Query("longitude") final String longitude
    );


    /**
     * 获取用户车辆信息
     *
     * @param userId 用户id
     */
    @GET("app/staff/user_car")
    Observable<BaseBean<List<CarBean>>> getUserCar(@Query("userId") int userId);


    /**
     * 删除员工
     */
    @GET("app/staff/delete")
    Observable<BaseBean> del(@Query("staffId") int staffId, @Query("bossId") int bossId);

}

package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.AbsorptiveTaskBean;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConsumtiveService {
    //    带货单 待确认 查看
    @GET("app/consumtive/stay_agree_list")
    Observable<BaseBean<List<CarBean>>> stayAgreeList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("consumptive_id") int consumptive_id);

    //    车单 查看 车辆列表
    @GET("app/consumtive/apply_car_list")
    Observable<BaseBean<List<CarBean>>> applyCarList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("consumptive_task_id") int consumptiveTaskId);

    //    提货单 查看
    @GET("app/consumtive/apply_goods_list")
    Observable<BaseBean<List<FindGoodsBean>>> applyGoodsList(@Query("consumptive_task_id") int consumptive_task_id, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //    出货
    @GET("app/consumtive/shelves")
    Observable<BaseBean> conShelves(@Query("consumtive_task_id") int consumptive_task_id);

    //    获得任务详情
    @GET("app/consumtive/task_details")
    Observable<BaseBean<AbsorptiveTaskBean>> taskDetails(@Query("taskId") int taskId);


    /**
     * 设置是否愿意接单
     *
     * @param taskApply 申请记录id
     * @param type      1 接受 2 拒绝
     */
    @GET("app/consumtive/agree")
    Observable<BaseBean> agreeConsumtive(@Query("id") int taskApply, @Query("type") int type);

    /**
     * 填写货源信息 在信息填写完毕后点击发布货源跳转发布货源接口
     *
     * @param task.user_id                用户id
     * @param task.areas                  选择消纳场附近地区
     * @param task.consumptive_site_id    消纳点id
     * @param task.money_type             费用类型 1 承包 2计量
     * @param task.receiving_contact      收件人信息
     * @param task.goods_list             货物信息json
     * @param task.remarks                备注
     * @param task.contact_radio          认证司机0 非认证1 认证
     * @param task.site_img               消纳点照片 逗号分割
     * @param task.open_time              消纳点营业时间
     * @param task.end_time               消纳点营业结束时间
     */
    @GET("app/consumtive/publish_task")
    Observable<BaseBean> postConsumtiveTask(@Query("task.user_id") final int user_id,
                                            @Query("task.areas") final String areas,
                                            @Query("task.consumptive_site_id") final int consumptive_site_id,
                                            @Query("task.money_type") final String money_type,
                                            @Query("task.receiving_contact") final String receiving_contact,
                                            @Query("task.goods_list") final String goods_list,
                                            @Query("task.remarks") final String remarks,
                                            @Query("task.contact_radio") final String contact_radio,
                                            @Query("task.site_img") final String site_img,
                                            @Query("task.open_time") final String open_time,
                                            @Query("task.end_time") final String end_time
    );


    /**
     * 新增消纳点
     *
     * @param site.consumptive_id  消纳场id
     * @param site.user_id         用户id
     * @param site.site_name       消纳点名称
     * @param site.address         详细地址
     * @param site.longitude       经度（高德地图）
     * @param site.latitude        纬度（高德地图）
     * @param site.phone           联系电话
     * @param site.receive         营业时间 开始时间-结束时间
     * @param site.refused         周日不营业
     * @param site.img             消纳点照片 多个逗号分割
     * @param site.license         消纳点营业执照
     * @param site.dust_approval   渣土受纳证
     * @param site.other           其他证件
     * @param site.id_card_is      身份证正面
     * @param site.id_card_the     身份证反面
     * @param site.areas           可派往地区
     */
    @POST("app/consumtive/add_site")
    Observable<BaseBean> addConsumtiveSize(@Query("site.consumptive_id") final int consumptive_id,
                                           @Query("site.user_id") final int user_id,
                                           @Query("site.site_name") final String site_name,
                                           @Query("site.address") final String address,
                                           @Query("site.longitude") final double longitude,
                                           @Query("site.latitude") final double latitude,
                                           @Query("site.phone") final String phone,
                                           @Query("site.receive") final String receive,
                                           @Query("site.refused") final String refused,
                                           @Query("site.img") final String img,
                                           @Query("site.license") final String license,
                                           @Query("site.dust_approval") final String dust_approval,
                                           @Query("site.other") final String other,
                                           @Query("site.id_card_is") final String id_card_is,
                                           @Query("site.id_card_the") final String id_card_the,
                                           @Query("site.areas") final String areas
    );


    /**
     * 编辑消纳点 id用于唯一标识
     *
     * @param site.id              消纳点id
     * @param site.site_name       消纳点名称
     * @param site.address         详细地址
     * @param site.longitude       经度（高德地图）
     * @param site.latitude        纬度（高德地图）
     * @param site.phone           联系电话
     * @param site.receive         营业时间 开始时间-结束时间
     * @param site.refused         周日不营业
     * @param site.img             消纳点照片 多个逗号分割
     * @param site.license         消纳点营业执照
     * @param site.dust_approval   渣土受纳证
     * @param site.other           其他证件
     * @param site.id_card_is      身份证正面
     * @param site.id_card_the     身份证反面
     * @param site.areas           可派往地区
     */
    @POST("app/consumtive/edit_site")
    Observable<BaseBean> editConsumtiveSize(@Query("site.id") final int id,
                                            @Query("site.site_name") final String site_name,
                                            @Query("site.address") final String address,
                                            @Query("site.longitude") final double longitude,
                                            @Query("site.latitude") final double latitude,
                                            @Query("site.phone") final String phone,
                                            @Query("site.receive") final String receive,
                                            @Query("site.refused") final String refused,
                                            @Query("site.img") final String img,
                                            @Query("site.license") final String license,
                                            @Query("site.dust_approval") final String dust_approval,
                                            @Query("site.other") final String other,
                                            @Query("site.id_card_is") final String id_card_is,
                                            @Query("site.id_card_the") final String id_card_the,
                                            @Query("site.areas") final String areas
    );


    /**
     * 获取用户消纳点列表
     *
     * @param userId 用户id
     */
    @GET("app/consumtive/site_list")
    Observable<BaseBean<List<ConsumtiveSiteBean>>> getConsumtiveList(@Query("userId") int userId);


    /**
     * 获取消纳点选择消纳干泥的列表
     *
     * @param pageNumber 当前页数
     * @param pageSize   每页限制
     * @param areas      可派往地区 逗号分割
     * @param receive    运营时间
     */
    @GET("app/consumtive/all_site_list")
    Observable<BaseBean<List<ConsumtiveSiteBean>>> allSiteList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("areas") String areas, @Query("receive") String receive);


    /**
     * 获取可选的消纳场地区列表
     *
     * @param type 类型
     */
    @GET("app/consumtive/consumtive_areas")
    Observable<BaseBean<List<AreasBean>>> consumtiveAreas(@Query("type") int type);


    /**
     * 获取物品单位
     */
    @GET("app/consumtive/goods_unit")
    Observable<BaseBean> getGoodsUnit();


    /**
     * 消纳场获取消纳点任务列表
     *
     * @param pageNumber        当前页数
     * @param pageSize          每页限制
     * @param consumptive_site_id 消纳点id
     */
    @GET("app/consumtive/site_task_list")
    Observable<BaseBean<List<AbsorptiveTaskBean>>> siteTaskList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("consumptive_site_id") int consumptive_site_id);


    /**
     * 获取我的任务列表
     *
     * @param pageNumber 页数
     * @param pageSize   每页大小
     * @param userId     当前用户id 作为筛选条件 与任务登记关联
     * @param type       任务级别 筛选条件 与任务登记关联
     */
    @GET("app/consumtive/my_task_list")
    Observable<BaseBean<List<AbsorptiveTaskBean>>> myTaskList(@Query("pageNumber") int pageNumber,
                                             @Query("pageSize") int pageSize,
                                             @Query("userId") int userId,
                                             @Query("type") int type
    );


    /**
     * 获取订单列表
     *
     * @param pageNumber 当前页数
     * @param pageSize   每页大小
     * @param userId     用户id 与任务关联筛选
     * @param status     订单状态
     */
    @GET("app/consumtive/order_list")
    Observable<BaseBean<List<OrderBean>>> orderList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("userId") int userId, @Query("status") int status);


    /**
     * 获取任务列表
     *
     * @param money_type 费用类型 1 承包 2计量
     * @param pageNumber 当前页数
     * @param pageSize   每页限制
     */
    @GET("app/consumtive/task_list")
    Observable<BaseBean<List<AbsorptiveTaskBean>>> taskList(@Query("money_type") String money_type,
                                           @Query("pageNumber") int pageNumber,
                                           @Query("pageSize") int pageSize,
                                           @Query("goodsName") String goodsName,
                                           @Query("longitude") double longitude,
                                           @Query("latitude") double latitude,
                                           @Query("areas") String areas,
                                           @Query("orderType") String orderType

    );


    /**
     * All four ids are int and always sent. Whichever of goods_side_task_id or consumptive_task_id
     * does not apply still goes out with the caller's value, e.g. 0. The parameter names
     * gs_task_id and task_id differ from the keys, and only the keys reach the server. Four
     * adjacent ints mean a wrong order still compiles.
     */
    @GET("app/consumtive/consumtive_apply")
    Observable<BaseBean> consumtiveApply(@Query("type") int type, @Query("goods_side_task_id") int gs_task_id, @Query("consumptive_task_id") int task_id, @Query("car_id") int carId);

    /**
     * 设置是否同意接单
     * <p>
     * applyId    申请记录id
     * type        1同意、2拒绝
     * applyType   1提货单，2车单
     * payType     支付方式
     * isinvoice   是否需要发票
     * userId      用户id
     */
    @GET("app/consumtive/agree")
    Observable<BaseBean> isAgree(@Query("applyId") String applyId,
                                 @Query("type") int type,
                                 @Query("applyType") int applyType,
                                 @Query("payType") String payType,
                                 @Query("isinvoice") String isinvoice,
                                 @Query("userId") int userId);

    /**
     * 订单确认接口
     */
    @GET("app/consumtive/order_confirm")
    Observable<BaseBean> orderConfirm(@Query("orderId") String orderId, @Query("amount") String amount, @Query("userId") int userId);

}

/*
 * Declares the Retrofit endpoints for the goods side: goods type and unit lookups, listing,
 * publishing and reading tasks, driver applications for a task, and listing, accepting, confirming
 * and delivering orders. Every method maps its arguments to query parameters and returns an RxJava
 * Observable of a BaseBean reply, typed with its payload where the reply carries one. Only
 * publishTask is a POST, and it also sends all of its fields as query parameters with no body.
 * orderConfirm and orderDelivery take the same four values: an order id and an amount as text,
 * plus an int unit id and an int user id.
 */
package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.bean.OrderBean;
import com.drametor.mucktransportapp.bean.OrderInfoBean;
import com.drametor.mucktransportapp.bean.Unit;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds no fields, so nothing is shared between calls. With the RxJava call adapter each returned
 * Observable is cold: no request leaves until it is subscribed to, and subscribing twice sends the
 * request twice. Order ids are Strings in every method that takes one, so callers pass them in
 * text form. getTaskList takes its position as double longitude and latitude, while publishTask
 * takes the outset and purpose coordinates as Strings that the caller must format itself.
 */
public interface GoodsService {

    /**
     * 获取货物类型
     */
    @GET("app/goods_side/goods_type")
    Observable<BaseBean<List<GoodsTypeBean>>> goodsType();


    /**
     * 获取物品单位
     */
    @GET("app/goods_side/goods_unit")
    Observable<BaseBean<List<Unit>>> getGoodsUnit();

    //    出货
    @GET("app/goods_side/shelves")
    Observable<BaseBean> shelves(@Query("goods_side_task_id") int goods_side_task_id);

    //    订单确认接口
    @GET("app/goods_side/order_confirm")
    Observable<BaseBean> orderConfirm(@Query("orderId") String orderId, @Query("amount") String amount, @Query("unitId") int unitId, @Query("userId") int userId);


    //    订单配送单 仓库经理点击确认后
    @GET("app/goods_side/order_delivery")
    Observable<BaseBean> orderDelivery(@Query("orderId") String orderId, @Query("amount") String amount, @Query("unitId") int unitId, @Query("userId") int userId);

    /**
     * 获取任务列表
     *
     * @param pageNumber 当前页数
     * @param pageSize   每页限制
     */
    @GET("app/goods_side/task_list")
    Observable<BaseBean<List<FindGoodsBean>>> getTaskList(@Query("areas") String areas,
                                                          @Query("task_type") String task_type,
                                                          @Query("goods_id") String goods_id,
                                                          @Query("pageNumber") int pageNumber,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("longitude") double longitude,
                                                          @Query("latitude") double latitude,
                                                          @Query("orderType") String orderType

    );

    /**
     * 获取订单详情
     */
    @GET("app/goods_side/order_details")
    Observable<BaseBean<OrderInfoBean>> getOrderDetails(@Query("orderId") String orderId);


    /**
     * 提供司机申请接口
     *
     * @param goods_side_task_id 货源任务id
     * @param car_id             申请的车辆id
     */
    @GET("app/goods_side/goods_side_apply")
    Observable<BaseBean> goodsSideApply(@Query("goods_side_task_id") int goods_side_task_id, @Query("car_id") int car_id);


    /**
     * Pages through the user's orders, filtered by status. The Java parameter user_id is sent
     * under the key userId. pageNumber and pageSize reach the server unchanged, so whether pages
     * start at 0 or 1 and how large a page may be are the server's rules, not this code's. For
     * example, getOrder(1, 10, 42, 2) requests pageNumber=1, pageSize=10, userId=42 and status=2.
     * The reply is a list of OrderBean, the same type that the order list endpoints in the car and
     * consumtive services return.
     */
    @GET("app/goods_side/order_list")
    Observable<BaseBean<List<OrderBean>>> getOrder(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("userId") int user_id, @Query("status") int status);

    /**
     * 设置是否同意接单
     *
     * @param task_apply_id 申请记录id
     * @param type          1 接受 2 拒绝
     * @param payType       支付方式
     * @param isinvoice     是否需要发票
     * @param userId        用户id
     */
    @GET("app/goods_side/agree")
    Observable<BaseBean> isAgree(@Query("applyIds") String task_apply_id,
                                 @Query("type") int type,
                                 @Query("payType") String payType,
                                 @Query("isinvoice") String isinvoice,
                                 @Query("userId") int userId

    );

    /**
     * 填写货源信息 在信息填写完毕后点击发布货源跳转发布货源接口
     */
    @POST("app/goods_side/publish_task")
    Observable<BaseBean> publishTask(@Query("task.user_id") final int user_id,
                                     @Query("task.task_type") final int task_type,
                                     @Query("task.outset_title") final String outset_title,
                                     @Query("task.outset_address") final String outset_address,
                                     @Query("task.outset_longitude") final String outset_longitude,
                                     @Query("task.outset_latitude") final String outset_latitude,
                                     @Query("task.purpose_title") final String purpose_title,
                                     @Query("task.purpose_address") final String purpose_address,
                                     @Query("task.start_time") final String start_time,
                                     @Query("task.end_time") final String end_time,
                                     @Query("task.purpose_longitude") final String purpose_longitude,
                                     @Query("task.purpose_latitude") final String purpose_latitude,
                                     @Query("task.distance") final String distance,
                                     @Query("task.car_number") final String car_number,
                                     @Query("task.car_claim") final String car_claim,
                                     @Query("task.goods_id") final String goods_id,
                                     @Query("task.goods_name") final String goods_name,
                                     @Query("task.unit_id") final String unit_id,
                                     @Query("task.unit_name") final String unit_name,
                                     @Query("task.unit_price") final String unit_price,
                                     @Query("task.consumptive_id") final String consumptive_id,
                                     @Query("task.consumptive_task_id") final String consumptive_task_id,
                                     @Query("task.money_type") final String money_type,
                                     @Query("task.delivery_contact") final String delivery_contact,
                                     @Query("task.receiving_contact") final String receiving_contact,
                                     @Query("task.remarks") final String remarks,
                                     @Query("task.delivery_contact_radio") final String delivery_contact_radio,
                                     @Query("task.receiving_contact_radio") final String receiving_contact_radio,
                                     @Query("task.areas") final String areas,
                                     @Query("task.delivery_img") final String delivery_img,
                                     @Query("task.receiving_img") final String receiving_img,
                                     @Query("task.state") final String state
    );

    /**
     * 获取我的任务列表
     *
     * @param pageNumber 页数
     * @param pageSize   每页大小
     * @param userId     当前用户id 作为筛选条件 与任务登记关联
     * @param type       任务级别 筛选条件 与任务登记关联
     */
    @GET("app/goods_side/my_task_list")
    Observable<BaseBean<List<FindGoodsBean>>> myTaskList(@Query("pageNumber") int pageNumber,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("userId") int userId,
                                                         @Query("type") int type
    );


    /**
     * 货源获取货主车辆申请列表
     *
     * @param pageNumber 页数
     * @param pageSize   每页大小
     * @param taskId     仓库任务id
     */
    @GET("app/goods_side/side_apply_list")
    Observable<BaseBean<List<CarBean>>> sideApplyList(@Query("pageNumber") int pageNumber,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("taskId") int taskId
    );


    /**
     * 完成任务后的记录列表
     *
     * @param pageNumber 页数
     * @param pageSize   每页大小
     * @param userId     用户id
     */
    @GET("app/goods_side/record_list")
    Observable<BaseBean<List<FindGoodsBean>>> record(@Query("userId") int userId,
                                                     @Query("pageNumber") int pageNumber,
                                                     @Query("pageSize") int pageSize
    );


    /**
     * Fetches one goods record as a single FindGoodsBean. getTaskList, myTaskList and record
     * return the same type in lists, so a list entry and a detail reply decode through one bean.
     * Both ids are ints and both are always sent. The userId goes alongside the goodsId, unlike
     * getOrderDetails, which sends only the order id.
     */
    @GET("app/goods_side/goods_details")
    Observable<BaseBean<FindGoodsBean>> goodsDetails(@Query("goodsId") int goodsId,@Query("userId") int userId);
}

package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.CarInfoBean;
import com.drametor.mucktransportapp.bean.CarOrderBean;
import com.drametor.mucktransportapp.bean.CarTypeBean;
import com.drametor.mucktransportapp.bean.OrderBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CarService {
    /**
     * 获取我的车辆列表
     *
     * @param pageNumber 第几页
     * @param pageSize   每页几个
     * @param userId     用户id
     */
    @GET("app/car/car_list")
    Observable<BaseBean<List<CarBean>>> carList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("userId") int userId);


    /**
     * 获取空闲（未使用）车辆列表
     *
     * @param pageNumber 第几页
     * @param pageSize   每页几个
     * @param userId     用户id
     */
    @GET("app/car/free_car_list")
    Observable<BaseBean<List<CarBean>>> freeCarList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("userId") int userId);


    /**
     * 获得车单列表
     *
     * @param pageNumber 第几页
     * @param pageSize   每页几个
     * @param userId     用户id
     */
    @GET("app/car/be_agreed_list")
    Observable<BaseBean<List<CarOrderBean>>> getAgreeList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("userId") int userId);

    /**
     * 订单提醒
     *
     * @param orderId 订单id
     */
    @GET("app/car/order_remind")
    Observable<BaseBean> orderRemind(@Query("orderId") String orderId);


    /**
     * 获得车辆订单列表
     */
    @GET("app/car/car_order_list")
    Observable<BaseBean<List<OrderBean>>> getOrder(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("userId") int userId, @Query("status") int status);

    /**
     * 提醒接收
     *
     * @param type   类型
     * @param taskId 任务id
     * @param carId  车辆id
     */
    @POST("app/car/remind_receive")
    Observable<BaseBean> remindReceive(@Query("type") int type, @Query("taskId") int taskId, @Query("carId") int carId);


    /**
     * The applyId is a String here, while most ids in this interface are int. A null applyId
     * leaves the key out of the URL instead of sending an empty value.
     */
    @GET("app/car/apply_cancel")
    Observable<BaseBean> applyCancel(@Query("applyId") String applyId);

    /**
     * 获取司机可选择的车辆类型
     */
    @GET("app/car/car_type_list")
    Observable<BaseBean<List<CarTypeBean>>> carTypeList();


    /**
     * 新增车辆信息
     *
     * @param car.cover_img               车头照片
     * @param car.user_id                 司机id
     * @param car.areas                   派往地区 逗号分割
     * @param car.driver_user_staff_id    司机员工id
     * @param car.driver_user_staff_name  员工姓名
     * @param car.car_number              车牌号
     * @param car.type_id                 车型id
     * @param car.type_name               车型名称
     * @param car.car_long                车身长度
     * @param car.car_width               车身宽度
     * @param car.car_high                车身高度
     * @param car.volume                  装载容量
     * @param car.load_capacity           装载极限
     * @param car.driver_license_positive 行驶证正本
     * @param car.driver_license_reverse  行驶证副本
     * @param car.muck_transport_permit   渣土运输证正本
     * @param car.goods_transport_permit  道路货物运输许可证正本
     * @param car.road_transport               道路货物运输经营许可证电子版
     * @param car.policy                  其他证件
     * @param car.company_name            车辆所属公司
     * @param car.freight_price           运费
     * @param car.freight_price_end       与平台分账
     */
    @GET("app/car/add_car")
    Observable<BaseBean> addCar(@Query("car.cover_img") final String cover_img,
                                @Query("car.user_id") final int user_id,
                                @Query("car.areas") final String areas,
                                @Query("car.driver_user_staff_id") final int driver_user_staff_id,
                                @Query("car.driver_user_staff_name") final String driver_user_staff_name,
                                @Query("car.car_number") final String car_number,
                                @Query("car.type_id") final int type_id,
                                @Query("car.type_name") final String type_name,
                                @Query("car.car_long") final String car_long,
                                @Query("car.car_width") final String car_width,
                                @Query("car.car_high") final String car_high,
                                @Query("car.volume") final String volume,
                                @Query("car.load_capacity") final String load_capacity,
                                @Query("car.driver_license_positive") final String driver_license_positive,
                                @Query("car.driver_license_reverse") final String driver_license_reverse,
                                @Query("car.muck_transport_permit") final String muck_transport_permit,
                                @Query("car.goods_transport_permit") final String goods_transport_permit,
                                @Query("car.road_transport") final String road_transport,
                                @Query("car.policy") final String policy,
                                @Query("car.company_name") final String company_name,
                                @Query("car.freight_price") final String freight_price,
                                @Query("car.freight_price_end") final String freight_price_end
    );


    /**
     * 编辑已有车辆信息
     *
     * @param car.id                      车辆id
     * @param car.cover_img               车头照片
     * @param car.user_id                 司机id
     * @param car.areas                   派往地区 逗号分割
     * @param car.driver_user_staff_id    司机员工id
     * @param car.driver_user_staff_name  员工姓名
     * @param car.car_number              车牌号
     * @param car.type_id                 车型id
     * @param car.type_name               车型名称
     * @param car.car_long                车身长度
     * @param car.car_width               车身宽度
     * @param car.car_high                车身高度
     * @param car.volume                  装载容量
     * @param car.load_capacity           装载极限
     * @param car.driver_license_positive 行驶证正本
     * @param car.driver_license_reverse  行驶证副本
     * @param car.muck_transport_permit   渣土运输证正本
     * @param car.goods_transport_permit  道路货物运输许可证正本
     * @param car.road_transport               道路货物运输经营许可证电子版
     * @param car.policy                  其他证件
     * @param car.company_name            车辆所属公司
     * @param car.freight_price           运费
     * @param car.freight_price_end       与平台分账
     */
    @GET("app/car/add_edit")
    Observable<BaseBean> editCar(@Query("car.id") final int id,
                                 @Query("car.cover_img") final String cover_img,
                                 @Query("car.user_id") final int user_id,
                                 @Query("car.areas") final String areas,
                                 @Query("car.driver_user_staff_id") final int driver_user_staff_id,
                                 @Query("car.driver_user_staff_name") final String driver_user_staff_name,
                                 @Query("car.car_number") final String car_number,
                                 @Query("car.type_id") final int type_id,
                                 @Query("car.type_name") final String type_name,
                                 @Query("car.car_long") final String car_long,
                                 @Query("car.car_width") final String car_width,
                                 @Query("car.car_high") final String car_high,
                                 @Query("car.volume") final String volume,
                                 @Query("car.load_capacity") final String load_capacity,
                                 @Query("car.driver_license_positive") final String driver_license_positive,
                                 @Query("car.driver_license_reverse") final String driver_license_reverse,
                                 @Query("car.muck_transport_permit") final String muck_transport_permit,
                                 @Query("car.goods_transport_permit") final String goods_transport_permit,
                                 @Query("car.road_transport") final String road_transport,
                                 @Query("car.policy") final String policy,
                                 @Query("car.company_name") final String company_name,
                                 @Query("car.freight_price") final String freight_price,
                                 @Query("car.freight_price_end") final String freight_price_end
    );


    /**
     * 获取车辆详情
     *
     * @param carId 车辆id
     */
    @GET("app/car/car_details")
    Observable<BaseBean<CarInfoBean>> carDetails(@Query("carId") int carId);

    /**
     * 获取可选的车辆地区
     */
    @GET("app/car/car_areas")
    Observable<BaseBean> carAreas();


    /**
     * 车辆搜索
     *
     * @param pageNumber 当前页数
     * @param pageSize   每页大小
     * @param areas      选择的地区 逗号分割
     * @param type_id    车型id 逗号分割
     * @param car_long   车身长度
     * @param car_width  车身宽度
     * @param car_high   车身高度
     * @param volume     装载容量
     * @param longitude  经度
     * @param latitude   纬度
     */
    @GET("app/car/car_search_list")
    Observable<BaseBean<List<CarBean>>> searchCar(@Query("pageNumber") int pageNumber,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("areas") String areas,
                                                  @Query("type_id") String type_id,
                                                  @Query("car_long") String car_long,
                                                  @Query("car_width") String car_width,
                                                  @Query("car_high") String car_high,
                                                  @Query("volume") String volume,
                                                  @Query("longitude") double longitude,
                                                  @Query("latitude") double latitude

    );


    /**
     * 删除车辆
     */
    @GET("app/car/delete")
    Observable<BaseBean> del(@Query("carId") int carId, @Query("bossId") int bossId);
}

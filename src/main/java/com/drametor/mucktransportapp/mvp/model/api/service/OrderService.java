/*
 * Retrofit interface for the order endpoints: applying for consumptive and goods-side tasks,
 * cancelling and reassigning orders, reading order proportion, tax rate, reminders, service phone
 * and invoice data, and submitting an invoice. Each method is a GET whose arguments all go in the
 * query string, and it returns an RxJava Observable that yields the server body decoded into
 * BaseBean, typed where the payload shape is known and raw where it is not. The HTTP request is
 * made on subscription, not when the method is called, and Retrofit omits a @Query whose value is
 * null. The service-phone path starts with "/", so it resolves from the host root and ignores any
 * path segment in the base URL, unlike the relative paths here.
 */
package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.InvoiceBean;
import com.drametor.mucktransportapp.bean.OrderCountBean;
import com.drametor.mucktransportapp.bean.Proportion;
import com.drametor.mucktransportapp.bean.ServiceBean;
import com.drametor.mucktransportapp.bean.TaxRate;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 我的订单
 */

public interface OrderService {

    /**
     * 消纳车申请
     *
     * @param consumptiveTaskId
     * @param carId
     * @param staffId
     * @param goodsId
     * @return
     */
    @GET("app/order/car_apply_con")
    Observable<BaseBean> carApplyCon(@Query("consumptive_task_id") int consumptiveTaskId,
                                     @Query("car_id") String carId,
                                     @Query("staff_id") int staffId,
                                     @Query("goods_id") String goodsId,
                                     @Query("payType") String payType,
                                     @Query("isinvoice") String isinvoice);

    /**
     * 货源申请
     *
     * @param goodsSideTaskId
     * @param staffId
     * @param carId
     * @return
     */
    @GET("app/order/car_apply_goods")
    Observable<BaseBean> carApplyGoods(@Query("goods_side_task_id") int goodsSideTaskId,
                                       @Query("staff_id") int staffId,
                                       @Query("car_id") String carId,
                                       @Query("payType") String payType,
                                       @Query("isinvoice") String isinvoice);

    /**
     * 取消订单
     *
     * @param orderId 订单id
     * @param userId 用户ID
     * @param orderMoney 保证金
     * @return
     */
    @GET("app/order/cancel_order")
    Observable<BaseBean> getCancel(@Query("orderId") String orderId,@Query("userId") int userId,@Query("money") String orderMoney);


    /**
     * 改配车辆
     *
     * @param orderId
     * @return
     */
    @GET("app/order/car_change")
    Observable<BaseBean> carChange(@Query("orderId") String orderId);

    /**
     * 订单比例
     *
     * @return
     */
    @GET("app/home/order_proportion")
    Observable<BaseBean<Proportion>> getOrderProportion();

    /**
     * Reads one entry from the generic home dictionary endpoint and decodes it as TaxRate. The
     * caller's code string alone picks the entry, so a wrong code still decodes into a TaxRate
     * instead of failing at compile time.
     */
    @GET("app/home/dictionary")
    Observable<BaseBean<TaxRate>> getTaxRate(@Query("code") String code);

    /**
     * 订单是否提醒
     *
     * @param userId
     * @return
     */
    @GET("app/home/get_remind")
    Observable<BaseBean<OrderCountBean>> getRemind(@Query("userId") int userId);

    /**
     * 发票列表
     *
     * @param pageSize
     * @param pageNumber
     * @param userId
     * @return
     */
    @GET("app/order/tax_order")
    Observable<BaseBean<List<InvoiceBean>>> getInvoice(@Query("pageSize") int pageSize,
                                                       @Query("pageNumber") int pageNumber,
                                                       @Query("userId") int userId);

    /**
     * 联系客服
     *
     * @return
     */
    @GET("/app/home/service_phone")
    Observable<BaseBean<ServiceBean>> getServicePhone();

    /**
     * Returns a raw BaseBean with no typed payload, so callers can only read its outer fields. The
     * orderId is a String and the userId an int, which Retrofit sends as plain decimal text, for
     * example userId 42 becomes userId=42.
     */
    @GET("app/order/is_call")
    Observable<BaseBean> isCall(@Query("orderId") String orderId, @Query("userId") int userId);

    /**
     * 发票信息
     *
     * @param orderIds
     * @return
     */
    @GET("app/order/get_tax")
    Observable<BaseBean<String>> getTax(@Query("orderIds") String orderIds);


    /**
     * 开发票
     *
     * @param user_id         用户id
     * @param invoice_type    发票类型
     * @param invoice_account 开发票账户
     * @param invoice_title   开发票抬头
     * @param invoice_content 开发票内容
     * @param invoice_money   开发票金额
     * @param address         开票地址
     * @return
     */
    @GET("app/order/add_tax")
    Observable<BaseBean> addTax(@Query("invo.user_id") int user_id,
                                @Query("invo.invoice_type") String invoice_type,
                                @Query("invo.invoice_account") String invoice_account,
                                @Query("invo.invoice_title") String invoice_title,
                                @Query("invo.invoice_content") String invoice_content,
                                @Query("invo.invoice_money") String invoice_money,
                                @Query("invo.tax_money") String tax_money,
                                @Query("invo.account_bank") String account_bank,
                                @Query("invo.account") String account,
                                @Query("invo.phone") String phone,
                                @Query("invo.note") String note,
                                @Query("invo.recipient_name") String recipient_name,
                                @Query("invo.recipient_phone") String recipient_phone,
                                @Query("invo.area") String area,
                                @Query("invo.detailed_address") String detailed_address,
                                @Query("invo.address") String address,
                                @Query("invo.order_ids") String order_ids);
}

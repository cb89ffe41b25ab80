/*
 * Declares the user-module HTTP API as a Retrofit interface, so a Retrofit instance can generate a
 * client where each method call builds one request to the path in its annotation. Every method
 * returns an RxJava Observable, and with the usual RxJava adapter the request goes out only when
 * the Observable is subscribed to. Most responses are wrapped in BaseBean, whose type argument
 * (Auth, VersionBean lists, MessageBean lists and so on) is the payload type Retrofit's converter
 * is asked to produce. Query values go into the URL, while passwords travel as form fields in the
 * body of the FormUrlEncoded POST methods. Some paths are shared: getLoginCode and getForgetCode
 * both call app/user/reg_code, and check and checkPledge both call app/user/check_pledge but
 * differ in userId type and in result type, BaseBean versus raw String.
 */
package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.AboutUsBean;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.Coupon;
import com.drametor.mucktransportapp.bean.FeedBackBean;
import com.drametor.mucktransportapp.bean.FeedBean;
import com.drametor.mucktransportapp.bean.MessageBean;
import com.drametor.mucktransportapp.bean.VersionBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户模块
 */

public interface UserService {

    /**
     * Submits one application as a GET, with every field sent as a query parameter whose key
     * carries the "con." prefix, so the server receives keys such as con.id and con.venue_name.
     * Retrofit leaves out any parameter whose argument is null, so a caller can pass null for
     * fields it does not have instead of sending an empty value. Longitude and latitude are taken
     * as Strings, so the caller chooses their text format. The result is a raw BaseBean with no
     * type argument, so the caller gets no typed payload.
     */
    @GET("app/user/consumptive_apply")
    Observable<BaseBean> consumptiveApply(@Query("con.id") String id,
                                          @Query("con.user_id") String user_id,
                                          @Query("con.phone") String phone,
                                          @Query("con.venue_name") String venue_name,
                                          @Query("con.address") String address,
                                          @Query("con.longitude") String longitude,
                                          @Query("con.latitude") String latitude,
                                          @Query("con.info") String info,
                                          @Query("con.license") String license,
                                          @Query("con.approval") String approval,
                                          @Query("con.prove") String prove);

    /**
     * Sends the driver application under the "driver." key prefix. Retrofit uses only the
     * annotation text as the key, so the Java parameter name carId has no effect: its value goes
     * out as driver.id. Arguments are matched to keys by position, so callers must keep this
     * order, with the user id second and the phone third. A null argument drops that key from the
     * URL, and each non-null value is URL-encoded by Retrofit before it is appended.
     */
    @GET("app/user/car_driver_apply")
    Observable<BaseBean> carDriverApply(@Query("driver.id") String carId,
                                        @Query("driver.user_id") String user_id,
                                        @Query("driver.phone") String phone,
                                        @Query("driver.driver_name") String driver_name,
                                        @Query("driver.drivers_license_positive") String drivers_license_positive,
                                        @Query("driver.drivers_license_anti") String drivers_license_anti,
                                        @Query("driver.professional_prove") String professional_prove);

    /**
     * Sends the vehicle application as ten query parameters under the "car." prefix, in the same
     * positional order as the keys. The last argument, accountName, is bound to car.account_name,
     * and the one before it to car.account. Since every value sits in the query string, longer
     * values make the request URL longer. As with the other apply methods, the response is an
     * untyped BaseBean, so the caller can read only the envelope and not a typed payload.
     */
    @GET("app/user/car_apply")
    Observable<BaseBean> carApply(@Query("car.id") String carId,
                                  @Query("car.user_id") String user_id,
                                  @Query("car.phone") String phone,
                                  @Query("car.driver_license") String driver_license,
                                  @Query("car.muck_transport_permit") String muck_transport_permit,
                                  @Query("car.goods_transport_permit") String goods_transport_permit,
                                  @Query("car.policy") String policy,
                                  @Query("car.company_name") String company_name,
                                  @Query("car.account") String account,
                                  @Query("car.account_name") String accountName);

    /**
     * Sends the goods-side application under the "goods." prefix. The first argument, goodsId,
     * becomes goods.id, and the user id and phone follow in the same order as in the other apply
     * methods. Longitude and latitude come right after the address, so swapping the two arguments
     * in a caller would silently send each coordinate under the other's key, because both are
     * Strings and the compiler cannot tell them apart. A null argument leaves its key out of the
     * URL.
     */
    @GET("app/user/goods_apply")
    Observable<BaseBean> userGoodsApply(@Query("goods.id") String goodsId,
                                        @Query("goods.user_id") String user_id,
                                        @Query("goods.phone") String phone,
                                        @Query("goods.side_name") String side_name,
                                        @Query("goods.address") String address,
                                        @Query("goods.longitude") String longitude,
                                        @Query("goods.latitude") String latitude,
                                        @Query("goods.info") String info,
                                        @Query("goods.area") String area,
                                        @Query("goods.duration") String duration,
                                        @Query("goods.drawings") String drawings);

    /**
     * Sends the real-name application under the "real." prefix. The name, ID card number and the
     * three image values are all plain Strings, so Retrofit URL-encodes each one into the query
     * string rather than uploading a file. The positional order of the keys is real.id,
     * real.user_id, real.real_name, real.id_card, real.positive_img, real.negative_img and
     * real.hand_img. As in the other apply calls, a null argument drops its key, and the untyped
     * BaseBean result gives the caller the response envelope only.
     */
    @GET("app/user/real_apply")
    Observable<BaseBean> userRealApply(@Query("real.id") String id,
                                       @Query("real.user_id") String user_id,
                                       @Query("real.real_name") String real_name,
                                       @Query("real.id_card") String id_card,
                                       @Query("real.positive_img") String positive_img,
                                       @Query("real.negative_img") String negative_img,
                                       @Query("real.hand_img") String hand_img);

    /**
     * 获取当前版本
     *
     * @return
     */
    @GET("app/home/get_version")
    Observable<BaseBean<List<VersionBean>>> update(@Query("type") String type);

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    @GET("app/user/reg")
    Observable<BaseBean<Object>> getCode(@Query("phone") String phone);

    /**
     * 登录验证码
     *
     * @param phone
     * @return
     */
    @GET("app/user/reg_code")
    Observable<BaseBean<Object>> getLoginCode(@Query("phone") String phone);

    /**
     * 忘记密码验证码
     *
     * @param phone
     * @return
     */
    @GET("app/user/reg_code")
    Observable<BaseBean<Object>> getForgetCode(@Query("phone") String phone);

    /**
     * 注册
     *
     * @param phone    手机号
     * @param password 密码
     * @param code     验证码
     * @param token    token
     * @param type     1安卓，2苹果
     * @param name     微信昵称
     * @param img      微信头像
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/register")
    Observable<BaseBean<Auth>> register(@Query("phone") String phone,
                                        @Field("password") String password,
                                        @Query("code") String code,
                                        @Query("token") String token,
                                        @Query("type") String type,
                                        @Query("name") String name,
                                        @Query("img") String img);

    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/login")
    Observable<BaseBean<Auth>> login(@Query("phone") String phone,
                                     @Field("password") String password);

    /**
     * 免密登录
     *
     * @param phone 手机号
     * @param code  验证码
     * @return
     */
    @GET("app/user/phone_login")
    Observable<BaseBean<Auth>> loginPhone(@Query("phone") String phone,
                                          @Query("code") String code);

    /**
     * 第三方登录绑定手机号
     *
     * @param phone    手机号
     * @param token    第三方token
     * @param type     登录类型 1：QQ 2：微信
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/binding_thirdparty_login")
    Observable<BaseBean<Auth>> bindThird(@Query("phone") String phone,
                                         @Query("token") String token,
                                         @Query("type") String type,
                                         @Field("password") String password);


    /**
     * 第三方登录
     *
     * @param token 第三方token
     * @param type  登录类型 1：QQ 2：微信
     * @return
     */
    @GET("app/user/thirdparty_login")
    Observable<BaseBean<Auth>> thirdLogin(@Query("token") String token,
                                          @Query("type") String type);

    /**
     * 设置
     *
     * @param userId      用户ID
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/change_password")
    Observable<BaseBean> changePassword(@Query("userId") String userId,
                                        @Field("oldPassword") String oldPassword,
                                        @Field("newPassword") String newPassword);

    /**
     * 忘记密码
     *
     * @param phone       手机号
     * @param code        验证码
     * @param newPassword 新密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/forgo_password")
    Observable<BaseBean<Auth>> forget(@Query("phone") String phone,
                                      @Query("code") String code,
                                      @Field("newPassword") String newPassword);


    /**
     * 校验押金是否提交
     *
     * @param userId 用户ID
     * @return
     */
    @GET("app/user/check_pledge")
    Observable<BaseBean> check(@Query("userId") int userId);

    /**
     * 校验押金是否提交
     *
     * @param userId 用户ID
     * @return
     */
    @GET("app/user/check_pledge")
    Observable<String> checkPledge(@Query("userId") String userId);

    /**
     * 检测验证码
     *
     * @param userId 用户ID
     * @param key
     * @return
     */
    @GET("app/user/check")
    Observable<BaseBean<AuthStatusBean>> userCheck(@Query("userId") String userId,
                                                   @Query("key") String key);

    /**
     * 获取认证信息
     *
     * @param userId 用户ID
     * @return
     */
    @GET("app/user/user_approve")
    Observable<BaseBean<Auth>> userApprove(@Query("userId") String userId);

    /**
     * 用户编辑
     *
     * @param id    用户ID
     * @param name  昵称
     * @param phone 联系电话
     * @param img   头像
     * @return
     */
    @GET("app/user/edit")
    Observable<BaseBean<Auth>> userEdit(@Query("user.id") String id,
                                        @Query("user.name") String name,
                                        @Query("user.phone") String phone,
                                        @Query("user.img") String img,
                                        @Query("user.sex") String sex);

    /**
     * 关于我们
     *
     * @return
     */
    @GET("app/user/about_us")
    Observable<BaseBean<AboutUsBean>> aboutUs();

    /**
     * 问题反馈
     *
     * @param userId  用户ID
     * @param content 反馈内容
     * @param img     反馈图片
     * @return
     */
    @GET("app/user/add_feedback")
    Observable<BaseBean<FeedBackBean>> addFeedBack(@Query("userId") String userId,
                                                   @Query("content") String content,
                                                   @Query("img") String img);

    /**
     * 退押金
     *
     * @param userId 用户ID
     * @return
     */
    @GET("app/user/return_money")
    Observable<BaseBean> returnMoney(@Query("userId") int userId);

    /**
     * 消息列表
     *
     * @param userId     用户ID
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/user/message")
    Observable<BaseBean<List<MessageBean>>> message(@Query("userId") int userId,
                                                    @Query("pageNumber") int pageNumber,
                                                    @Query("pageSize") int pageSize);


    /**
     * 问题反馈
     *
     * @param userId     用户ID
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/user/user_feedback")
    Observable<BaseBean<List<FeedBean>>> feedback(@Query("userId") int userId,
                                                  @Query("pageNumber") int pageNumber,
                                                  @Query("pageSize") int pageSize);


    /**
     * 优惠卷列表
     * @param userId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/user/coupon_list")
    Observable<BaseBean<List<Coupon>>> getCoupon(@Query("userId") String userId,
                                                 @Query("pageNumber") int pageNumber,
                                                 @Query("pageSize") int pageSize);

}

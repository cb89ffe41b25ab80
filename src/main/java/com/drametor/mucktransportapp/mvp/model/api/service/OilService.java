package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.OilBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * recharge sends money as text exactly as given, e.g. "200.00", with no rounding. addOilCard is a
 * POST with every field in the query string and no body. card.user_id and card.type are int, so
 * they are always sent. deleteOilCard sends only the card id and no user id.
 */
public interface OilService {
    /**
     * 获取油卡列表
     *
     * @param pageNumber 当前第几页
     * @param pageSize   当前几个大小
     * @param userId     用户id
     */
    @GET("app/oil_card/my_oil_card_list")
    Observable<BaseBean<List<OilBean>>> oilCardList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("userId") int userId);


    /**
     * 油卡充值
     *
     * @param oilCardId 油卡id
     * @param money     充值金额
     * @param userId    用户id
     */
    @GET("app/oil_card/up")
    Observable<BaseBean> recharge(@Query("oilCardId") int oilCardId, @Query("money") String money, @Query("userId") int userId);


    /**
     * 新增油卡
     *
     * @param recipient_name 收卡人
     * @param phone          联系电话
     * @param areas          可派往地区 逗号分割
     * @param address        收卡地址
     * @param userId         用户id
     * @param type           性质类型
     */
    @POST("app/oil_card/add")
    Observable<BaseBean> addOilCard(@Query("card.recipient_name")
                                    final String recipient_name,
                                    @Query("card.phone")
                                    final String phone,
                                    @Query("card.areas")
                                    final String areas,
                                    @Query("card.address")
                                    final String address,
                                    @Query("card.user_id")
                                    final int userId,
                                    @Query("card.type")
                                    final int type);


    /**
     * 删除油卡
     *
     * @param oilCardId 油卡id
     */
    @GET("app/oil_card/delete")
    Observable<BaseBean> deleteOilCard(@Query("oilCardId") int oilCardId);

}

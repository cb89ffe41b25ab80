package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.UsedCarBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 二手车
 */

public interface UserdCarService {

    /**
     * 二手车列表
     *
     * @param pageNumber
     * @param pageSize
     * @param key        搜索项
     * @param areas      区域
     * @return
     */
    @GET("app/used_car/used_car_list")
    Observable<BaseBean<List<UsedCarBean>>> getCarList(@Query("pageNumber") int pageNumber,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("key") String key,
                                                       @Query("areas") String areas);

    /**
     * 我的二手车列表
     *
     * @param pageNumber
     * @param pageSize
     * @param userId
     * @return
     */
    @GET("app/used_car/my_used_car_list")
    Observable<BaseBean<List<UsedCarBean>>> getMyCarList(@Query("pageNumber") int pageNumber,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("userId") int userId);

    /**
     * 二手车发布
     *
     * @param user_id
     * @param img
     * @param title
     * @param content
     * @param phone
     * @param mileage
     * @param price
     * @param areas
     * @return
     */
    @GET("app/used_car/add")
    Observable<BaseBean> add(@Query("used.user_id") int user_id,
                             @Query("used.img") String img,
                             @Query("used.title") String title,
                             @Query("used.content") String content,
                             @Query("used.phone") String phone,
                             @Query("used.mileage") String mileage,
                             @Query("used.price") String price,
                             @Query("used.areas") String areas);

    /**
     * 刪除二手车
     *
     * @param usedCarId
     * @return
     */
    @GET("app/used_car/delete")
    Observable<BaseBean> delete(@Query("usedCarId") int usedCarId);
}

/*
 * Declares two paged Retrofit GET endpoints, both decoded as lists of KnowBean.
 */
package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.KnowBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InfoService {

    @GET("app/info/list")
    Observable<BaseBean<List<KnowBean>>> getKnow(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);


    /**
     * Adds the citys key to the same pageNumber and pageSize pair that getKnow sends.
     */
    @GET("app/banner/banner_list")
    Observable<BaseBean<List<KnowBean>>> getBanner(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("citys") String citys);
}

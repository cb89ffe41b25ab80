package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.DrivingBean;
import com.drametor.mucktransportapp.bean.RecruitMentBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 招工求职模块
 */

public interface RecruitmentService {

    /**
     * 发布招工
     *
     * @param user_id
     * @param position_name
     * @param label
     * @param compensation
     * @param company_intro
     * @param job_description
     * @param contact_phone
     * @param areas
     * @param address
     * @param name
     * @return
     */
    @GET("app/recruitment/publish")
    Observable<BaseBean> recruitmenPublish(@Query("recruitmen.user_id") String user_id,
                                           @Query("recruitmen.position_name") String position_name,
                                           @Query("recruitmen.label") String label,
                                           @Query("recruitmen.compensation") String compensation,
                                           @Query("recruitmen.company_intro") String company_intro,
                                           @Query("recruitmen.job_description") String job_description,
                                           @Query("recruitmen.contact_phone") String contact_phone,
                                           @Query("recruitmen.areas") String areas,
                                           @Query("recruitmen.address") String address,
                                           @Query("recruitmen.name") String name);

    /**
     * 发布求职
     *
     * @param user_id           用户id
     * @param name              姓名
     * @param phone             联系电话
     * @param areas             求职地区
     * @param driving_age       驾龄
     * @param salary            期望薪资
     * @param intro             简介
     * @param drivers_license   驾驶证
     * @param drivers_license_the
     * @param Industry_qualification_certificate 从业资格证
     * @param id_card           身份证
     * @param id_card_the
     * @return
     */
    @GET("app/recruitment/publish_apply_job")
    Observable<String> publishApplyJob(@Query("apply.user_id") String user_id,
                                       @Query("apply.name") String name,
                                       @Query("apply.phone") String phone,
                                       @Query("apply.areas") String areas,
                                       @Query("apply.driving_age") String driving_age,
                                       @Query("apply.salary") String salary,
                                       @Query("apply.intro") String intro,
                                       @Query("apply.drivers_license") String drivers_license,
                                       @Query("apply.drivers_license_the") String drivers_license_the,
                                       @Query("apply.Industry_qualification_certificate") String Industry_qualification_certificate,
                                       @Query("apply.id_card") String id_card,
                                       @Query("apply.id_card_the") String id_card_the);


    /**
     * 招工信息
     *
     * @param areas      地区
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/recruitment/recruitment_list")
    Observable<BaseBean<List<RecruitMentBean>>> recruitMentList(@Query("areas") String areas,
                                                                @Query("pageNumber") int pageNumber,
                                                                @Query("pageSize") int pageSize);

    /**
     * 我的招工
     *
     * @param userId     用户id
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/recruitment/my_recruitment_list")
    Observable<BaseBean<List<RecruitMentBean>>> myRecruitMentList(@Query("userId") int userId,
                                                                  @Query("pageNumber") int pageNumber,
                                                                  @Query("pageSize") int pageSize);

    /**
     * 招工搜索
     *
     * @param areas      地区
     * @param key        关键字
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/recruitment/recruitment_search")
    Observable<BaseBean<List<RecruitMentBean>>> recruitmentSearch(@Query("areas") String areas,
                                                                  @Query("key") String key,
                                                                  @Query("pageNumber") int pageNumber,
                                                                  @Query("pageSize") int pageSize);


    /**
     * 求职信息
     *
     * @param areas      地区
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/recruitment/apply_list")
    Observable<BaseBean<List<DrivingBean>>> applyList(@Query("areas") String areas,
                                                      @Query("pageNumber") int pageNumber,
                                                      @Query("pageSize") int pageSize);

    /**
     * 我的求职
     *
     * @param userId     用户id
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/recruitment/my_apply_list")
    Observable<BaseBean<List<DrivingBean>>> myApplyList(@Query("userId") int userId,
                                                        @Query("pageNumber") int pageNumber,
                                                        @Query("pageSize") int pageSize);

    /**
     * 求职搜索
     *
     * @param areas      地区
     * @param key        关键字
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("app/recruitment/apply_search")
    Observable<BaseBean<List<DrivingBean>>> applySearch(@Query("areas") String areas,
                                                        @Query("key") String key,
                                                        @Query("pageNumber") int pageNumber,
                                                        @Query("pageSize") int pageSize);


    /**
     * 刪除招工
     *
     * @param recruitmentId
     * @return
     */
    @GET("app/recruitment/delete_recruitment")
    Observable<BaseBean> delete(@Query("recruitmentId") int recruitmentId);

    /**
     * 删除求职
     *
     * @param applyId
     * @return
     */
    @GET("app/recruitment/delete_apply")
    Observable<BaseBean> deleteApply(@Query("applyId") int applyId);
}

/*
 * Declares the Retrofit endpoints for bank cards, deposits, account ledgers and withdrawals. Each
 * method turns its arguments into query parameters of a GET request and returns an RxJava
 * Observable of the decoded reply. The interface keeps no state, and the calls need no set order.
 */
package com.drametor.mucktransportapp.mvp.model.api.service;

import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.bean.PledgeBean;
import com.drametor.mucktransportapp.bean.StatisticalBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BankService {
    /**
     * The reply is typed as String, not BaseBean, so callers get the body without the wrapper that
     * the other methods decode.
     */
    @GET("app/bank/bank_edit")
    Observable<String> bankEdit(@Query("bank.id") String id, @Query("bank.user_id") String userId, @Query("bank.user_name") String userName,
                                @Query("bank.bank_name") String bankName, @Query("bank.bank_card") String bankCard);

    /**
     * @param id 记录id
     */
    @GET("app/bank/bank_delete")
    Observable<BaseBean> bankDelete(@Query("bank.id") String id);

    /**
     * Sends the same bank.* keys as bankEdit, except bank.id.
     */
    @GET("app/bank/bank_add")
    Observable<BaseBean> bankAdd(@Query("bank.user_id") String userId, @Query("bank.user_name") String userName,
                                 @Query("bank.bank_name") String bankName, @Query("bank.bank_card") String bankCard);

    @GET("app/bank/bank_list")
    Observable<BaseBean<List<BankBean>>> bankList(@Query("userId") String userId);

    @GET("app/bank/account_details")
    Observable<BaseBean<List<FinanceEntity>>> getParticulars(@Query("userId") int userId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("app/bank/check_cash_pledge")
    Observable<BaseBean<PledgeBean>> checkCash(@Query("userId") int userId);

    @GET("app/bank/pay_cash_pledge")
    Observable<BaseBean> payPledge(@Query("userId") int userId, @Query("money") String money, @Query("payType") int payType);

    /**
     * The end bound travels under the key entTime and the user under user_id. Renaming a Java
     * parameter never changes the request; only the annotation strings do.
     */
    @GET("app/bank/statistical")
    Observable<BaseBean<StatisticalBean>> account(@Query("user_id") int userId, @Query("role_type") int role_type, @Query("startTime") String startTime, @Query("entTime") String entTime, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber, @Query("isFinancial") int isFinancial);

    /**
     * The amount is passed as text, so a value such as "250.00" reaches the server exactly as the
     * caller formatted it.
     */
    @GET("app/bank/apply_withdraw")
    Observable<BaseBean> withdraw(@Query("user_id") int userId, @Query("bank_id") int bank_id, @Query("money") String money);

    //员工流水合计
    @GET("app/bank/statistical_staff")
    Observable<BaseBean<StatisticalBean>> accountStaff(@Query("user_id") int user_id, @Query("startTime") String startTime, @Query("entTime")String entTime,  @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

}

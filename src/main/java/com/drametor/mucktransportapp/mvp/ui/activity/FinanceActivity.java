/*
 * Shows a transaction bill screen: a paged list of bill entries for a chosen date range and bill
 * type, with income, spending and return totals. initData builds the list and a default one-month
 * range, then asks the presenter for the user's permissions. loadJurisdiction turns those
 * permissions into bill-type choices and sends the first account request, and the reply comes back
 * in account. Pull-to-refresh, load-more, the date picker result and the bill-type dialog all
 * repeat the same request from the shared fields startTime, endTime, role_type, userId, pageNumber
 * and isFinancial, so each path must set those fields before calling the presenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.FinanceAdapter;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.bean.StatisticalBean;
import com.drametor.mucktransportapp.di.component.DaggerFinanceComponent;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.contract.FinanceContract;
import com.drametor.mucktransportapp.mvp.presenter.FinancePresenter;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.TimeActivity;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.TimeUtils;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.SelectDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * ================================================
 * 交易账单
 * ================================================
 */
public class FinanceActivity extends BaseActivity<FinancePresenter> implements FinanceContract.View {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.lv_finance)
    RecyclerView lvFinance;
    @BindView(R.id.tv_account_type)
    MyItemTextView tvAccountType;
    @BindView(R.id.swipe_finance)
    SwipeRefreshLayout swipeFinance;
    @BindView(R.id.tv_payment_come)
    TextView tvPaymentCome;
    @BindView(R.id.tv_freight_come)
    TextView tvFreightCome;
    @BindView(R.id.tv_processingFee_come)
    TextView tvProcessingFeeCome;
    @BindView(R.id.tv_all_come)
    TextView tvAllCome;
    @BindView(R.id.tv_payment_out)
    TextView tvPaymentOut;
    @BindView(R.id.tv_freight_out)
    TextView tvFreightOut;
    @BindView(R.id.tv_processingFee_out)
    TextView tvProcessingFeeOut;
    @BindView(R.id.tv_all_out)
    TextView tvAllOut;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    /**
     * Created in initData; holds the bill rows and drives load-more paging through its listener.
     */
    FinanceAdapter adapter;

    /**
     * Date bounds passed unchanged to every account request; by default endTime is one day past
     * the end date shown in tvTime.
     */
    private String startTime, endTime;
    /**
     * Bill-type labels offered by the type dialog; null until loadJurisdiction receives a non-null
     * bean.
     */
    List<String> list;
    /**
     * role_type is 0, 1 or 3 for the 货方, 车方 and 消纳 bills; pageNumber starts at 1; userId starts as
     * the logged-in user's id.
     */
    private int role_type = 0, pageNumber = 1,userId= AuthManager.getAuth().getId();
    /**
     * 0 or 1, sent with every request; loadJurisdiction and the type dialog set it from position
     * and personnel checks.
     */
    private int isFinancial = 0;

    /**
     * Builds the Dagger component from the app component and this view, then injects mPresenter,
     * which every request below uses.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFinanceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_finance;
    }

    /**
     * The adapter is created before getJurisdiction is called because the permission reply leads
     * to a request whose result fills that adapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("交易账单");
        RefreshUtils.initList(lvFinance);
        adapter = new FinanceAdapter();
        adapter.setOrder(true);
        lvFinance.setAdapter(adapter);
        mPresenter.getJurisdiction();
        // The default start is the current moment moved back one calendar month, formatted as a
        // date string.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        startTime = TimeUtils.getYYMMDDStr(cal.getTimeInMillis());
        Date date = new Date();
        // endTime is 24 hours ahead of now, while the label ends at today's date, so the two ends
        // differ by one day.
        endTime = TimeUtils.getYYMMDDStr(new Date(date.getTime() + 24 * 60 * 60 * 1000).getTime());
        tvTime.setText(startTime + "~" + TimeUtils.getYYMMDDStr(date.getTime()));
        // Refresh ends load-more first so the two loaders do not run together, then reloads from
        // page 1 so account replaces the list.
        swipeFinance.setOnRefreshListener(() -> {
            adapter.loadMoreEnd(true);
            pageNumber = 1;
            mPresenter.account(userId,role_type, startTime, endTime, pageNumber,isFinancial);
        });
        // Load-more stops the refresh spinner and asks for the next page; account appends it
        // because pageNumber is now above 1.
        adapter.setOnLoadMoreListener(() -> {
            swipeFinance.setRefreshing(false);
            pageNumber++;
            mPresenter.account(userId,role_type, startTime, endTime, pageNumber,isFinancial);
        }, lvFinance);
    }

    @Override
    public void showLoading() {

    }

    /**
     * The refresh spinner is the only loading indicator this screen clears; showLoading does
     * nothing.
     */
    @Override
    public void hideLoading() {
        swipeFinance.setRefreshing(false);
    }

    /**
     * Preconditions.checkNotNull throws on a null message before the snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Formats "当前明细%s笔" and colours from index 4 up to the last character, which is the count. For
     * size 12 the text "当前明细12笔" has length 7, so the span covers indices 4 to 6, the "12".
     */
    private void spanColor(int size) {
        String tiele = String.format("当前明细%s笔", size);
        SpannableString stringBuilder = new SpannableString(tiele);
        //然后分区间加入想要的颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow));
        stringBuilder.setSpan(colorSpan1, 4, tiele.length() - 1, 0);
        tvTotalOrder.setText(stringBuilder);
    }

    @OnClick({R.id.iv_time, R.id.tv_account_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_time:
                // Opens the date-range picker with "type" set to true; its result returns under
                // request code 1001.
                Intent intent = new Intent(this, TimeActivity.class);
                intent.putExtra("type", true);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_account_type:
                // The dialog reads list and bean, so it depends on loadJurisdiction having run
                // with a non-null bean.
                SelectDialog dialog = new SelectDialog(this, list, "请选择账单类型");
                dialog.setOnItemClickLisenter(msg -> {
                    tvAccountType.setMsg(msg);
                    // Each choice sets role_type, and sets isFinancial to 1 only when the user
                    // lacks that bill's position but isOrder passes for its code (1, 6 or 10).
                    // Otherwise userId goes back to the logged-in id and isFinancial to 0.
                    if (msg.equals("货方总账单")){
                        role_type = 0;
                        if (!AuthManager.isGoods(bean.getPosition_id()) && AuthManager.isOrder(bean.getPersonnel_ids(),1)){
                            isFinancial = 1;
                        }else {
                            userId = AuthManager.getAuth().getId();
                            isFinancial = 0;
                        }
                    }else if (msg.equals("车方总账单")){
                        role_type = 1;
                        userId = AuthManager.getAuth().getId();
                        if (!AuthManager.isCar(bean.getPosition_id()) && AuthManager.isOrder(bean.getPersonnel_ids(),6)){
                            isFinancial = 1;
                        }else {
                            userId = AuthManager.getAuth().getId();
                            isFinancial = 0;
                        }
                    }else if (msg.equals("消纳总账单")){
                        role_type = 3;
                        if (!AuthManager.isAbsorptive(bean.getPosition_id()) && AuthManager.isOrder(bean.getPersonnel_ids(),10)){
                            isFinancial = 1;
                        }else {
                            userId = AuthManager.getAuth().getId();
                            isFinancial = 0;
                        }
                    }
                    // A new bill type restarts paging, so the reply replaces the current rows
                    // instead of appending.
                    pageNumber = 1;
                    mPresenter.account(userId,role_type, startTime, endTime, pageNumber,isFinancial);
                });
                dialog.showPopupWindow();
                break;
        }
    }

    /**
     * Acts only on RESULT_OK for request 1001, reading the "start" and "end" extras. Here the
     * label shows endTime as given, unlike the default range.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    startTime = data.getStringExtra("start");
                    endTime = data.getStringExtra("end");
                    tvTime.setText(startTime + "~" + endTime);
                    pageNumber = 1;
                    mPresenter.account(userId,role_type, startTime, endTime, pageNumber,isFinancial);
                    break;
            }
        }
    }

    /**
     * Permission data from loadJurisdiction; the type dialog reads its position id and personnel
     * ids.
     */
    JurisdictionBean bean;

    /**
     * Page 1 replaces the rows; a later page is appended, and an empty or null later page ends
     * load-more and returns before the count and totals change.
     */
    @Override
    public void account(StatisticalBean listBeans) {

        if (pageNumber == 1) {
            adapter.setNewData(listBeans.getDetails().getList());
            // Turns load-more off when the first page does not fill the screen, so a short list
            // does not ask for page 2.
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            adapter.addData(listBeans.getDetails().getList());
            if (listBeans.getDetails().getList() == null || listBeans.getDetails().getList().size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
        }
        adapter.loadMoreComplete();
        // The count comes from totalRow, the server's total, not from the number of rows loaded.
        spanColor(listBeans.getDetails().getTotalRow());
        // Each amount becomes a BigDecimal rounded half-up to two places, so 12.5 shows as "12.50"
        // and 3 as "3.00".
        tvPaymentCome.setText(new BigDecimal(listBeans.getIncome_payment().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tvFreightCome.setText(new BigDecimal(listBeans.getIncome_freight().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tvProcessingFeeCome.setText(new BigDecimal(listBeans.getIncome_processingFee().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tvAllCome.setText(new BigDecimal(listBeans.getIncome_statistics().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tvPaymentOut.setText(new BigDecimal(listBeans.getSpending_payment().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tvFreightOut.setText(new BigDecimal(listBeans.getSpending_freight().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tvProcessingFeeOut.setText(new BigDecimal(listBeans.getSpending_processingFee().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tvAllOut.setText(new BigDecimal(listBeans.getSpending_statistics().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tvReturn.setText(new BigDecimal(listBeans.getIncome_return().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * A null bean hides the list and sends no request. Otherwise each bill type is offered when
     * the user holds its position or passes isOrder for its code (1, 6 or 10).
     */
    @Override
    public void loadJurisdiction(JurisdictionBean bean) {
        if (bean == null) {
            swipeFinance.setVisibility(View.GONE);
            return;
        }
        swipeFinance.setVisibility(View.VISIBLE);
        this.bean = bean;
        list = new ArrayList<>();
        if (AuthManager.isGoods(bean.getPosition_id())||(!AuthManager.isGoods(bean.getPosition_id()) && AuthManager.isOrder(bean.getPersonnel_ids(),1))){
            list.add("货方总账单");
        }
        if (AuthManager.isCar(bean.getPosition_id())||(!AuthManager.isCar(bean.getPosition_id()) && AuthManager.isOrder(bean.getPersonnel_ids(),6))){
            list.add("车方总账单");
        }
        if (AuthManager.isAbsorptive(bean.getPosition_id())||(!AuthManager.isAbsorptive(bean.getPosition_id()) && AuthManager.isOrder(bean.getPersonnel_ids(),10))){
            list.add("消纳总账单");
        }
        // The first offered type becomes the default. When list is empty, role_type and the label
        // keep their values and the request is still sent.
        if (list.size()>0) {
            tvAccountType.setMsg(list.get(0));
            if (list.get(0).equals("货方总账单")){
                role_type = 0;
                if (AuthManager.isGoods(bean.getPosition_id()) || !AuthManager.isOrder(bean.getPersonnel_ids(),1)){
                    userId = AuthManager.getAuth().getId();
                }
            }else if (list.get(0).equals("车方总账单")){
                role_type = 1;
                if (AuthManager.isCar(bean.getPosition_id()) || !AuthManager.isOrder(bean.getPersonnel_ids(),6)){
                    userId = AuthManager.getAuth().getId();
                }
            }else if (list.get(0).equals("消纳总账单")){
                role_type = 3;
                if (AuthManager.isAbsorptive(bean.getPosition_id()) || !AuthManager.isOrder(bean.getPersonnel_ids(),10)){
                    userId = AuthManager.getAuth().getId();
                }
            }
        }
        // isFinancial is 0 for a user holding any of the three positions; otherwise it is 1 only
        // if isOrder passes for one of the codes 4, 5, 7, 8, 11 or 12.
        if (AuthManager.isGoods(bean.getPosition_id())||AuthManager.isCar(bean.getPosition_id())||AuthManager.isAbsorptive(bean.getPosition_id())){
            isFinancial = 0;
        }else {
            if (AuthManager.isOrder(bean.getPersonnel_ids(),4)||AuthManager.isOrder(bean.getPersonnel_ids(),5)||
                    AuthManager.isOrder(bean.getPersonnel_ids(),7)||AuthManager.isOrder(bean.getPersonnel_ids(),8)||
                    AuthManager.isOrder(bean.getPersonnel_ids(),11)||AuthManager.isOrder(bean.getPersonnel_ids(),12)) {
                isFinancial = 1;
            }else {
                isFinancial = 0;
            }
        }
        // Sends the first account request with the default date range and the current pageNumber.
        mPresenter.account(userId,role_type, startTime, endTime, pageNumber,isFinancial);
    }
}

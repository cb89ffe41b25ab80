/*
 * Shows a grid of fixed top-up amounts for the fuel card passed in, and sends the chosen amount on
 * to a payment screen. initData reads the OilBean from the "extra" parcelable, shows its account,
 * and fills a three-column grid from the list of amounts. Tapping an amount starts
 * PayMoneyActivity with type 1, the card id and the amount as a double, under request code 1001.
 * When that screen returns RESULT_OK, this screen also finishes with RESULT_OK and hands its own
 * launch intent back to its caller.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.OilMoneyAdapter;
import com.drametor.mucktransportapp.bean.OilBean;
import com.drametor.mucktransportapp.di.component.DaggerRechargeOilComponent;
import com.drametor.mucktransportapp.mvp.contract.RechargeOilContract;
import com.drametor.mucktransportapp.mvp.presenter.RechargeOilPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Arrays;
import java.util.List;

/**
 * description 加油充值
 */

public class RechargeOilActivity extends BaseActivity<RechargeOilPresenter> implements RechargeOilContract.View {

    @BindView(R.id.tv_oil_carNo)
    TextView tvOilCarNo;
    @BindView(R.id.lv_recharge)
    RecyclerView lvRecharge;
    /**
     * Amounts stored as strings, shown by the adapter and parsed to double on tap. The tap
     * position indexes this list directly, so the list and the adapter's data must stay the same.
     */
    List<String> list = Arrays.asList("500", "1000", "1500", "2000", "2500", "3000", "3500", "4000");
    OilMoneyAdapter adapter;
    OilBean oilBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRechargeOilComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge_oil;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("充值");
        RefreshUtils.initGrid(this, lvRecharge, 3);
        // The "extra" parcelable must be present, because the next line dereferences it.
        oilBean = getIntent().getParcelableExtra("extra");
        tvOilCarNo.setText(oilBean.getAccount());
        adapter = new OilMoneyAdapter();
        lvRecharge.setAdapter(adapter);
        adapter.setNewData(list);
        // For example, tapping the third cell gives position 2, so "1500" is sent under "extra" as
        // 1500.0.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String info = list.get(position);
            Intent mIntent = new Intent(this, PayMoneyActivity.class);
            mIntent.putExtra("type", 1);
            mIntent.putExtra("id", oilBean.getId());
            mIntent.putExtra("extra", Double.valueOf(info));
            startActivityForResult(mIntent, 1001);
        });
    }

    @Override
    public void showLoading() {
        DialogUtils.showWithStatus(this);
    }

    @Override
    public void hideLoading() {
        DialogUtils.disMissDialog();
    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // Returns the launching intent as the result data, so the caller gets back the
                // extras it sent.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        }
    }
}

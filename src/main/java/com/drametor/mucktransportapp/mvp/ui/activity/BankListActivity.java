/*
 * Lists the user's bank cards, lets the user add or delete one, and returns the picked card to the
 * caller. initData sets up the RecyclerView with a BankAdapter and calls presenter.bank(). The
 * result arrives in bank(List) and replaces the adapter's data. Adding opens BindBackActivity
 * under request code 1001, and a successful return reloads the list. Deletion and selection arrive
 * as EventBus events, so useEventBus must return true for the two onEvent subscribers to receive
 * them.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.BankAdapter;
import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.di.component.DaggerBankListComponent;
import com.drametor.mucktransportapp.event.DelBankEvent;
import com.drametor.mucktransportapp.mvp.contract.BankListContract;
import com.drametor.mucktransportapp.mvp.presenter.BankListPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * desc   : 选择银行卡
 */
public class BankListActivity extends BaseActivity<BankListPresenter> implements BankListContract.View {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lv_bank)
    RecyclerView lvBank;
    BankAdapter bankAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBankListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RefreshUtils.initList(lvBank, 1);
        setTitle("选择银行卡");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");

        // The adapter is created once here, and each later load swaps its data instead of creating
        // a new adapter.
        bankAdapter = new BankAdapter();
        lvBank.setAdapter(bankAdapter);
        mPresenter.bank();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_list;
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


    @OnClick(R.id.tv_right)
    public void onViewClicked() {

        startActivityForResult(new Intent(this, BindBackActivity.class), 1001);
    }

    @Override
    public void bank(List<BankBean> result) {
        // setNewData replaces the whole list, so a reload never leaves duplicates of earlier rows.
        bankAdapter.setNewData(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen reloads the list; cancelling leaves it
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    mPresenter.bank();
                    break;


            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(DelBankEvent event) {
        // Cancelling reloads the list, sets the adapter's recover flag and redraws it. Confirming
        // sends the card id from the event to delBank.
        ConfirmDialog.showDialog(this, "温馨提示", "您确认删除该银行卡吗？", "取消", "确定",
                customDialog -> {
                    mPresenter.bank();
                    if (bankAdapter != null) {
                        bankAdapter.setRecover(true);
                        bankAdapter.notifyDataSetChanged();

                    }
                }, customDialog -> {
                    mPresenter.delBank(event.getId());
                });
    }

    @Subscribe
    public void onEvent(BankBean event) {
        // Picking a card writes it into the launching intent under "extra" and returns it with
        // RESULT_OK. Reusing that intent keeps the caller's original extras in the result.
        Intent intent = getIntent();
        intent.putExtra("extra" , event);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onSucess() {
        // The cards reload each time the presenter reports success through this callback.
        mPresenter.bank();
    }
}

/*
 * Lists sites from the presenter and sends the one the user taps back to the screen that started
 * this one. initData sets up the list and its adapter before calling siteList, so the adapter
 * exists by the time onSucess fills it. A loading dialog is shown and dismissed when the presenter
 * signals loading.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.AbsorptivesParkAdapter;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.di.component.DaggerAbsorptiveListComponent;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveListContract;
import com.drametor.mucktransportapp.mvp.presenter.AbsorptiveListPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * 功能描述：消纳场地列表
 */
public class AbsorptiveListActivity extends BaseActivity<AbsorptiveListPresenter> implements AbsorptiveListContract.View {
    @BindView(R.id.lv_park)
    RecyclerView lvPark;
    AbsorptivesParkAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAbsorptiveListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_absorptive_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("消纳场地");
        RefreshUtils.initList(lvPark, 1);
        adapter = new AbsorptivesParkAdapter();
        lvPark.setAdapter(adapter);
        mPresenter.siteList();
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

    /**
     * Each result replaces the adapter's data and sets a new click listener. That listener reads
     * from the list passed in this call.
     */
    @Override
    public void onSucess(List<ConsumtiveSiteBean> list) {
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            // Reuses the launching intent, so its original extras go back along with the chosen
            // site under "extra". RESULT_OK followed by finish hands the intent to the caller's
            // result handler.
            Intent intent = getIntent();
            intent.putExtra("extra", list.get(i));
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}

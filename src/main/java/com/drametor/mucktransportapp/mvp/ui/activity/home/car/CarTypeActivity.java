/*
 * Lets the user pick a vehicle type from a list and returns it to the caller. initData asks the
 * presenter for the types, and the presenter delivers them through carTypeList. That method builds
 * an adapter showing each type's name. Tapping a row puts that CarTypeBean into the launch intent
 * under "extra" and finishes with RESULT_OK.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.CarTypeBean;
import com.drametor.mucktransportapp.di.component.DaggerCarTypeComponent;
import com.drametor.mucktransportapp.mvp.contract.CarTypeContract;
import com.drametor.mucktransportapp.mvp.presenter.CarTypePresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class CarTypeActivity extends BaseActivity<CarTypePresenter> implements CarTypeContract.View {

    @BindView(R.id.lv_type)
    RecyclerView lvType;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarTypeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_type;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择车辆类型");
        // The adapter is attached only when carTypeList is called back, so until then the list
        // shows nothing.
        mPresenter.getCarType();
        RefreshUtils.initList(lvType,1);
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void carTypeList(List<CarTypeBean> list) {
        // A fresh adapter is built on every callback, replacing any earlier one. It wraps the same
        // list object that the click listener indexes into.
        BaseQuickAdapter adapter =new BaseQuickAdapter<CarTypeBean,BaseViewHolder>(R.layout.item_position, list) {

            @Override
            protected void convert(BaseViewHolder helper, CarTypeBean item) {
                helper.setText(R.id.tv_position_name,item.getType_name());
            }
        };
        lvType.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reuses the launch intent as the result, so its original extras travel back alongside
            // the chosen type. position indexes the list exactly as delivered.
            Intent intent=getIntent();
            Bundle bundle=new Bundle();
            bundle.putParcelable("extra",list.get(position));
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
            finish();
        });
    }
}

/*
 * Shows a current-location label and a list of areas loaded by the presenter, and returns the
 * chosen text to the caller as the String "extra" with RESULT_OK. The Intent's int "type" (default
 * 0) goes to mPresenter.getArea, and the result arrives in areas(List), which builds a new adapter
 * on each call. The label starts from UIUtils.getPosition and is replaced by the district of any
 * AMapLocation delivered to onEvent.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.di.component.DaggerCityComponent;
import com.drametor.mucktransportapp.mvp.contract.CityContract;
import com.drametor.mucktransportapp.mvp.presenter.CityPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CityActivity extends BaseActivity<CityPresenter> implements CityContract.View {
    @BindView(R.id.tv_now_city)
    TextView tvNowCity;
    @BindView(R.id.lv_city)
    RecyclerView lvCity;
    /**
     * Read once from the Intent; it is used only as the argument to getArea.
     */
    private int type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_city;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择城市");
        RefreshUtils.initList(lvCity);
        type = getIntent().getIntExtra("type", 0);
        String position = UIUtils.getPosition(this);
        tvNowCity.setText(position);
        mPresenter.getArea(type);
        // Returns the position string captured at startup, not the label's later district text.
        tvNowCity.setOnClickListener(v->{
            // Reuses the launching Intent as the result, so the caller's extras come back along
            // with "extra".
            Intent intent = getIntent();
            intent.putExtra("extra",position);
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @Subscribe
    public void onEvent(AMapLocation amapLocation) {
        // Only the district is shown.
        tvNowCity.setText(amapLocation.getDistrict());
    }


    @Override
    public void areas(List<AreasBean> areasBeans) {
        // Each call builds a new adapter over the given list, replacing the previous one as a
        // whole.
        BaseQuickAdapter<AreasBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<AreasBean, BaseViewHolder>(R.layout.item_position, areasBeans) {
            @Override
            protected void convert(BaseViewHolder helper, AreasBean item) {
                helper.setText(R.id.tv_position_name, item.getAreas());
            }
        };
        lvCity.setAdapter(baseQuickAdapter);
        // The click handler indexes the same list the adapter displays, so the clicked position
        // maps straight to its area.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = getIntent();
            intent.putExtra("extra",areasBeans.get(position).getAreas());
            setResult(RESULT_OK,intent);
            finish();
        });
    }
}

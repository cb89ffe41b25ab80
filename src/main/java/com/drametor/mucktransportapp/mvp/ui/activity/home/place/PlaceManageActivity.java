/*
 * Lists the user's disposal sites in a RecyclerView and, when the launching intent allows editing,
 * opens the add/edit screen for a new or tapped site. initData binds the adapter and asks the
 * presenter for the list. The presenter answers through onSucess, which swaps in the new data. The
 * editable flag is read once in initData and gates both the add button and item taps. Every OK
 * result for request 1001 triggers a fresh fetch, so the list shows the saved change.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.place;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;
import com.drametor.mucktransportapp.di.component.DaggerPlaceManageComponent;
import com.drametor.mucktransportapp.mvp.contract.PlaceManageContract;
import com.drametor.mucktransportapp.mvp.presenter.PlaceManagePresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * The user's disposal sites, opened from the home page. With "extra" true sites can be added and
 * edited through AddPlaceActivity (request 1001; the list reloads on its OK result).
 */
public class PlaceManageActivity extends BaseActivity<PlaceManagePresenter> implements PlaceManageContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lv_place)
    RecyclerView lvPlace;

    /**
     * Read from the "extra" boolean at start. It is false when the extra is absent, which hides
     * the add button and makes item taps do nothing.
     */
    private boolean editable;
    /**
     * Created in initData before the first fetch, so onSucess always has an adapter to fill.
     */
    private BaseQuickAdapter<ConsumtiveSiteBean, BaseViewHolder> adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPlaceManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_place_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("场地管理");
        editable = getIntent().getBooleanExtra("extra", false);
        tvRight.setText("添加场地");
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        tvRight.setVisibility(editable ? View.VISIBLE : View.GONE);
        RefreshUtils.initList(lvPlace, 1);
        adapter = new BaseQuickAdapter<ConsumtiveSiteBean, BaseViewHolder>(R.layout.item_place_manage) {
            @Override
            protected void convert(BaseViewHolder helper, ConsumtiveSiteBean item) {
                helper.setText(R.id.tv_place_name, item.getSite_name());
                helper.setText(R.id.tv_place_address, item.getAddress());
                helper.setText(R.id.tv_place_phone, item.getPhone());
            }
        };
        lvPlace.setAdapter(adapter);
        // The lambda reads the field adapter, not the callback's adapter1; both are the same
        // instance here. An existing site goes out as "extra", while the add button sends no
        // extra, which is the only difference between the two launches.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!editable) return;
            Intent intent = new Intent(this, AddPlaceActivity.class);
            intent.putExtra("extra", adapter.getItem(position));
            startActivityForResult(intent, 1001);
        });
        // Runs after setAdapter so the reply lands in an attached adapter.
        mPresenter.getConsumtiveList();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Uses the same request code as the edit path, so onActivityResult reloads after either
        // one.
        startActivityForResult(new Intent(this, AddPlaceActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the list as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            mPresenter.getConsumtiveList();
        }
    }

    @Override
    public void onSucess(List<ConsumtiveSiteBean> list) {
        // Replaces the whole list rather than appending, so each reload shows exactly the
        // presenter's latest set.
        adapter.setNewData(list);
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
}

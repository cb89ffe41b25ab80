/*
 * Shows the goods types fetched by the presenter and returns the tapped one to the caller.
 * initData sets up the list and starts the fetch. goodsType receives the result and builds a fresh
 * adapter over it each time it is called. That adapter's click handler sets the result and
 * finishes the screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.GoodsTypeBean;
import com.drametor.mucktransportapp.di.component.DaggerGoodsComponent;
import com.drametor.mucktransportapp.mvp.contract.GoodsContract;
import com.drametor.mucktransportapp.mvp.presenter.GoodsPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * Goods-type picker for the publish forms (request 1004): the tapped type goes back as "extra".
 */
public class GoodsActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择货物类型");
        RefreshUtils.initList(lvGoods, 1);
        mPresenter.getGoodsType();
    }

    @Override
    public void goodsType(List<GoodsTypeBean> list) {
        // Built here rather than in initData because the data arrives only now. The list passed in
        // backs the adapter directly, so rows and the click lookup share one source.
        BaseQuickAdapter adapter = new BaseQuickAdapter<GoodsTypeBean, BaseViewHolder>(R.layout.item_position, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsTypeBean item) {
                helper.setText(R.id.tv_position_name, item.getGoods_name());
            }
        };
        lvGoods.setAdapter(adapter);
        // Reuses the launching intent as the result, so any extras the caller sent come back
        // alongside "extra". An "extra" already on that intent is overwritten. The position
        // indexes the same list the adapter shows, so a tap returns the row that was touched.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = getIntent();
            intent.putExtra("extra", list.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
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

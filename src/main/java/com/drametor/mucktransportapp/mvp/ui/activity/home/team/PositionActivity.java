/*
 * Lists the positions for a given type and returns the one the user taps. initData reads the
 * "type" extra, requests the list and sets up the RecyclerView. onSucess builds an adapter that
 * shows each role name. Tapping a row puts that PositionBean under "extra" in the launching
 * intent, sets RESULT_OK and finishes; AddEmployeeActivity reads it under request 1001.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.PositionBean;
import com.drametor.mucktransportapp.di.component.DaggerPositionComponent;
import com.drametor.mucktransportapp.mvp.contract.PositionContract;
import com.drametor.mucktransportapp.mvp.presenter.PositionPresenter;
import com.drametor.mucktransportapp.utils.DialogUtils;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class PositionActivity extends BaseActivity<PositionPresenter> implements PositionContract.View {


    @BindView(R.id.lv_position)
    RecyclerView lvPosition;
    /**
     * Comes from the caller's "type" extra, default 0, and selects which positions the presenter
     * loads.
     */
    private int type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPositionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_position;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.setTitle("选择工作岗位");
        type = getIntent().getIntExtra("type", 0);
        // The adapter is only created in onSucess, once the list has arrived.
        mPresenter.getPositionList(type);
        RefreshUtils.initList(lvPosition, 1);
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
    public void onSucess(List<PositionBean> list) {
        // Leave out the first entry when there is more than one
        if (list != null && list.size() > 1) {
            // For example, three positions from the server show as two, while a single position is
            // kept.
            list.remove(0);
        }
        BaseQuickAdapter adapter = new BaseQuickAdapter<PositionBean, BaseViewHolder>(R.layout.item_position, list) {
            @Override
            protected void convert(BaseViewHolder helper, PositionBean item) {
                helper.setText(R.id.tv_position_name, item.getRole_name());
            }
        };
        lvPosition.setAdapter(adapter);
        // The tap position indexes the trimmed list, which is the same list the adapter shows.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reusing the launching intent sends its original extras, such as "type", back along
            // with the choice.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra",list.get(position));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}

/*
 * Lets the user pick tags from a four-column grid and returns the checked names to the caller.
 * initData builds eight default entries and hands them to CarConditionAdapter, registering this
 * activity as its OtherListener. When the adapter reports addOther, a ConfirmDialog asks for a
 * custom name and a new entry is inserted before the last one. Confirm joins the names of all
 * checked adapter items through UIUtils.getStringSplitValue, stores the result in the type extra
 * of the launching intent, and finishes with RESULT_OK.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CarConditionAdapter;
import com.drametor.mucktransportapp.bean.ConditionEntity;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class LableActivity extends BaseActivity implements CarConditionAdapter.OtherListener {

    @BindView(R.id.lv_publish_lable)
    RecyclerView lvPublishLable;
    /**
     * Confirm reads the checked state from this adapter's getData, not from a separate selection
     * list.
     */
    CarConditionAdapter carLengthAdapter;
    private List<ConditionEntity> carLenghtList = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择标签");
        RefreshUtils.initGrid(this, lvPublishLable, 4);
        // Each initData call replaces the list created by the field initializer.
        carLenghtList = new ArrayList<>();
        carLenghtList.add(new ConditionEntity(0, "全职", true));
        carLenghtList.add(new ConditionEntity("日职"));
        carLenghtList.add(new ConditionEntity("周职"));
        carLenghtList.add(new ConditionEntity("月职"));
        carLenghtList.add(new ConditionEntity("实名企业"));
        carLenghtList.add(new ConditionEntity("认证"));
        carLenghtList.add(new ConditionEntity("福利"));
        carLenghtList.add(new ConditionEntity("其他"));
        carLengthAdapter = new CarConditionAdapter();
        lvPublishLable.setAdapter(carLengthAdapter);
        carLengthAdapter.setNewData(carLenghtList);
        carLengthAdapter.setOtherListener(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lable;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void addOther(int pos) {
        ConfirmDialog.showDialog(this, "请输入其他型号", text -> {
            // Inserting at size() - 1 keeps the last entry at the end of the grid. With the eight
            // defaults, a first custom tag lands at index 7 and pushes the last entry to index 8.
            carLenghtList.add(carLenghtList.size() - 1, new ConditionEntity(text, true));
            // The same list is passed again so the adapter redraws the grid with the inserted
            // item.
            carLengthAdapter.setNewData(carLenghtList);
        });
    }

    @OnClick(R.id.btn_apply_auth)
    public void onViewClicked() {
        // Checked names keep grid order, and if nothing is checked an empty list is passed to
        // getStringSplitValue.
        List<String> list = new ArrayList<>();
        for (ConditionEntity data : carLengthAdapter.getData()) {
            if (data.isCheck())
                list.add(data.getName());
        }
        Intent intent = getIntent();
        intent.putExtra("type", UIUtils.getStringSplitValue(list));
        setResult(RESULT_OK, intent);
        finish();
    }
}

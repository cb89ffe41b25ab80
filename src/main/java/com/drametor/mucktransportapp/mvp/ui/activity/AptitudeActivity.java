/*
 * Shows the image list passed as the "extra" intent string. UIUtils.getListStringSplitValue splits
 * the string into a list, which an ImagAdapter displays in lvImage under a fixed title.
 * setupActivityComponent is empty, so nothing is injected here.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.ImagAdapter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class AptitudeActivity extends BaseActivity {

    @BindView(R.id.lv_image)
    RecyclerView lvImage;
    /**
     * Raw string from the intent; it is only kept so it can be split into the adapter's list.
     */
    String img;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        img = getIntent().getStringExtra("extra");
        setTitle("营业许可资质");
        RefreshUtils.initList(lvImage);
        ImagAdapter imagAdapter = new ImagAdapter();
        lvImage.setAdapter(imagAdapter);
        imagAdapter.setNewData(UIUtils.getListStringSplitValue(img));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_aptitude;
    }
}

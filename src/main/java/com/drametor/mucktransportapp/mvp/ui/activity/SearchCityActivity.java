/*
 * Each text change starts an asynchronous AMap input-tips request, and its answer arrives in
 * onGetInputtips, which replaces the whole list. Tapping a row returns that Tip as the result and
 * closes the screen. Clearing the field empties the list without any request.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.SearchAdapter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search for MapActivity (request 0x3E9): input tips for the typed text; the tapped tip goes
 * back as "extra". Tips without a point cannot be shown on the map and are left out.
 */
public class SearchCityActivity extends BaseActivity implements Inputtips.InputtipsListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_search)
    RecyclerView lvSearch;

    private SearchAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_city;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("搜索地址");
        RefreshUtils.initList(lvSearch);
        adapter = new SearchAdapter();
        lvSearch.setAdapter(adapter);
        // The tapped Tip goes back under "extra" with RESULT_OK.
        adapter.setOnItemClickLisenter(tip -> {
            Intent intent = new Intent();
            intent.putExtra("extra", tip);
            setResult(RESULT_OK, intent);
            finish();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input that is only whitespace counts as empty.
                String key = s.toString().trim();
                if (TextUtils.isEmpty(key)) {
                    // Empty input clears the list directly and sends no request.
                    adapter.setNewData(new ArrayList<>());
                    return;
                }
                // A new request is made for every change, and this activity listens to all of
                // them.
                Inputtips inputtips = new Inputtips(SearchCityActivity.this, new InputtipsQuery(key, ""));
                inputtips.setInputtipsListener(SearchCityActivity.this);
                inputtips.requestInputtipsAsyn();
            }
        });
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        List<Tip> tips = new ArrayList<>();
        // 1000 is the success code of AMap's search services. Any other code, or a null list,
        // leaves the list empty.
        if (rCode == 1000 && list != null) {
            for (Tip tip : list) {
                // Tips without a point are dropped, so every row can be placed on the map.
                if (tip.getPoint() != null) tips.add(tip);
            }
        }
        adapter.setNewData(tips);
    }
}

package com.drametor.mucktransportapp.downapk;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drametor.mucktransportapp.R;

public class DownApkActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_down_apk);
        InstallUtils.updateApk(this, getIntent().getStringExtra("url"));
    }
}

/*
 * Lets the user choose a start and an end value with the platform date and time dialogs, and
 * returns both strings on confirm. Each time field opens pick, which writes a formatted string
 * straight into that TextView. The confirm handler reads the two texts back, validates them and
 * finishes with RESULT_OK. The dateOnly flag, read once in initData, decides both the format and
 * whether a time dialog follows the date dialog. No presenter is used, so setupActivityComponent
 * injects nothing.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.publish;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a start and an end time and returns them as "start" and "end". With "type" true only dates
 * are picked ("yyyy-MM-dd"); otherwise date and time ("yyyy-MM-dd HH:mm", no seconds).
 */
public class TimeActivity extends BaseActivity {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    private boolean dateOnly;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_time;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择时间");
        dateOnly = getIntent().getBooleanExtra("type", false);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_sure_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                pick(tvStartTime);
                break;
            case R.id.tv_end_time:
                pick(tvEndTime);
                break;
            case R.id.tv_sure_time:
                String start = tvStartTime.getText().toString();
                String end = tvEndTime.getText().toString();
                if (TextUtils.isEmpty(start)) {
                    MyToast.show("请选择开始时间");
                } else if (TextUtils.isEmpty(end)) {
                    MyToast.show("请选择结束时间");
                } else if (end.compareTo(start) < 0) {
                    MyToast.show("结束时间不能早于开始时间");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("start", start);
                    intent.putExtra("end", end);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Both dialogs open on the current date and time, not on the value already in the field.
     */
    private void pick(TextView target) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // DatePickerDialog months are zero-based, hence month + 1. Picking the ninth month and
            // fifth day gives a string ending "-09-05".
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
            if (dateOnly) {
                target.setText(date);
                return;
            }
            // The time dialog opens from the date callback, so the field changes only after both
            // dialogs are confirmed; cancelling the time dialog keeps the earlier text. The true
            // argument selects 24-hour mode, matching the HH field.
            new TimePickerDialog(this, (timePicker, hour, minute) ->
                    target.setText(String.format(Locale.CHINA, "%s %02d:%02d", date, hour, minute)),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}

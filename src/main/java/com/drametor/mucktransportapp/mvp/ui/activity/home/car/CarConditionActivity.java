/*
 * Lets the user pick vehicle requirements from three grids (length list, weight list, condition
 * list) and returns them as one summary string. initData fills each list, attaches a
 * CarConditionAdapter and registers this activity for the other-value callback. addOther then
 * inserts a typed value just before a list's last entry. The confirm button reads each adapter's
 * checked entries and joins them into sections separated by "/". It puts the text into the
 * starting intent under "extra" with RESULT_OK and finishes.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.adapter.CarConditionAdapter;
import com.drametor.mucktransportapp.bean.ConditionEntity;
import com.drametor.mucktransportapp.di.component.DaggerCarConditionComponent;
import com.drametor.mucktransportapp.mvp.contract.CarConditionContract;
import com.drametor.mucktransportapp.mvp.presenter.CarConditionPresenter;
import com.drametor.mucktransportapp.utils.RefreshUtils;
import com.drametor.mucktransportapp.widget.ConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class CarConditionActivity extends BaseActivity<CarConditionPresenter> implements CarConditionContract.View ,CarConditionAdapter.OtherListener{

    @BindView(R.id.lv_car_length)
    RecyclerView lvCarLength;
    @BindView(R.id.lv_car_weight)
    RecyclerView lvCarWeight;
    @BindView(R.id.lv_car_codition)
    RecyclerView lvCarCondition;
    @BindView(R.id.btn_sure_condition)
    Button btnSureCondition;
    /**
     * addOther compares its argument with 1 and 2, the values given to setType in initData for the
     * length and weight adapters.
     */
    CarConditionAdapter carLengthAdapter;
    CarConditionAdapter carWeightAdapter;
    CarConditionAdapter carConditionAdapter;

    /**
     * These backing lists are kept so addOther can insert into them and pass them back to the
     * adapter. initData replaces the initial empty lists.
     */
    private List<ConditionEntity> carLenghtList = new ArrayList<>();
    private List<ConditionEntity> carWeightList = new ArrayList<>();
    private List<ConditionEntity>  carConditionList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarConditionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(CarConditionActivity.this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_condition; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //RecyclerView
        RefreshUtils.initGrid(this, lvCarLength, 4);
        RefreshUtils.initGrid(this, lvCarWeight, 4);
        RefreshUtils.initGrid(this, lvCarCondition, 4);
        setTitle("车辆要求");

        // Each list is rebuilt from scratch. The first entry uses the index-and-flag constructor,
        // and the last entry is the one addOther inserts in front of.
        carLenghtList = new ArrayList<>();
        carLenghtList.add(new ConditionEntity(0, "不限", true));
        carLenghtList.add(new ConditionEntity("5.8"));
        carLenghtList.add(new ConditionEntity("6.0"));
        carLenghtList.add(new ConditionEntity("6.2"));
        carLenghtList.add(new ConditionEntity("6.3"));
        carLenghtList.add(new ConditionEntity("6.5"));
        carLenghtList.add(new ConditionEntity("6.8"));
        carLenghtList.add(new ConditionEntity("其他"));
        carLengthAdapter = new CarConditionAdapter();
        carLengthAdapter.setType(1);
        lvCarLength.setAdapter(carLengthAdapter);
        carLengthAdapter.setNewData(carLenghtList);
        carLengthAdapter.setOtherListener(this);

        carWeightList = new ArrayList<>();
        carWeightList.add(new ConditionEntity(0, "不限", true));
        carWeightList.add(new ConditionEntity("20"));
        carWeightList.add(new ConditionEntity("21"));
        carWeightList.add(new ConditionEntity("22"));
        carWeightList.add(new ConditionEntity("23"));
        carWeightList.add(new ConditionEntity("24"));
        carWeightList.add(new ConditionEntity("25"));
        carWeightList.add(new ConditionEntity("26"));
        carWeightList.add(new ConditionEntity("27"));
        carWeightList.add(new ConditionEntity("28"));
        carWeightList.add(new ConditionEntity("其他"));
        carWeightAdapter = new CarConditionAdapter();
        carWeightAdapter.setType(2);
        lvCarWeight.setAdapter(carWeightAdapter);
        carWeightAdapter.setNewData(carWeightList);
        carWeightAdapter.setOtherListener(this);

        carConditionList = new ArrayList<>();
        carConditionList.add(new ConditionEntity(0, "不限", false));
        carConditionList.add(new ConditionEntity("行驶证", true));
        carConditionList.add(new ConditionEntity("运输证", true));
        carConditionList.add(new ConditionEntity("渣运证", true));
        carConditionList.add(new ConditionEntity("驾驶证", true));
        carConditionList.add(new ConditionEntity("职业资格证", true));
        carConditionAdapter = new CarConditionAdapter();
        lvCarCondition.setAdapter(carConditionAdapter);
        carConditionAdapter.setNewData(carConditionList);
        carLengthAdapter.setOtherListener(this);


        // Example: with only the length and weight first entries checked and all five document
        // entries checked, the result is 长度不限/方量不限/五证齐全. Each section name is followed by the
        // checked names joined with 、 and then a "/".
        btnSureCondition.setOnClickListener(v -> {
            StringBuffer buffer = new StringBuffer();
            buffer.append("长度");
            for (ConditionEntity length : carLengthAdapter.getData()) {
               if(length.isCheck()){
                   buffer.append(length.getName()+"、");
               }
            }
            // Turns the trailing "、" after the last length, if any, into the "/" that separates sections.
            if (buffer.charAt(buffer.length() - 1) == '、') buffer.setLength(buffer.length() - 1);
            buffer.append("/");

            buffer.append("方量");
            for (ConditionEntity weight : carWeightAdapter.getData()) {
                if(weight.isCheck()){
                    buffer.append(weight.getName()+"、");
                }
            }
            // This is the same trim for the weight section. If nothing is checked, the section
            // name is followed directly by "/".
            if (buffer.charAt(buffer.length() - 1) == '、') buffer.setLength(buffer.length() - 1);
            buffer.append("/");

            // This local list shadows the field of the same name and only counts the checked
            // condition names.
            List<String> carConditionList = new ArrayList<>();
            for (ConditionEntity conditionEntity : carConditionAdapter.getData()) {
                if(conditionEntity.isCheck())
                    carConditionList.add(conditionEntity.getName());
            }
            // Exactly five checked entries are summarised by the single phrase 五证齐全. Any other
            // count lists each checked name followed by 、.
            if(carConditionList.size()==5){
                buffer.append("五证齐全、");
            }else{
                for (ConditionEntity condition :  carConditionAdapter.getData()) {
                    if(condition.isCheck()){
                        buffer.append(condition.getName()+"、");
                    }
                }
            }
            // Drops the final character: the trailing 、 of the condition section, or the "/" when
            // no condition entry is checked. For example, ...方量20/ becomes ...方量20.
            buffer.replace(buffer.length() - 1, buffer.length(), "");
            // The text is returned in the intent that started this activity, so the caller finds
            // it under "extra" in its activity result.
            Intent intent = getIntent();
            intent.putExtra("extra", buffer.toString());
            setResult(Activity.RESULT_OK,intent);
            killMyself();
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
        // A null message throws here rather than inside ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected before it reaches ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void addOther(int type) {
        // The dialog callback inserts the typed value at size()-1, just before the last entry, so
        // that entry keeps its last place. It then unchecks entry 0 and calls setNewData to
        // redraw. For the 8-entry length list, the new value lands at index 7 and the old last
        // entry moves to 8. Types other than 1 and 2 do nothing.
        ConfirmDialog.showDialog(this, "请输入其他型号", value -> {
            if (type == 1) {
                carLenghtList.add(carLenghtList.size()-1,new ConditionEntity(value, true));
                carLenghtList.get(0).setCheck(false);
                carLengthAdapter.setNewData(carLenghtList);
            } else if (type == 2) {
                carWeightList.add(carWeightList.size()-1,new ConditionEntity(value, true));
                carWeightList.get(0).setCheck(false);
                carWeightAdapter.setNewData(carWeightList);
            }
        });
    }


}

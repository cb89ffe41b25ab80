/*
 * Fills the dialog from the OrderInfoBean under "extra": the car's number, type, three sizes and
 * driver when the order has a car, and the unit label from its goods task. The confirm button
 * checks the typed text and either toasts or posts and closes. Views are bound in onCreateView and
 * released in onDestroyView through the shared Unbinder field.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.CarBean;
import com.drametor.mucktransportapp.bean.FindGoodsBean;
import com.drametor.mucktransportapp.bean.OrderInfoBean;
import com.drametor.mucktransportapp.event.SureGoodsEvent;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog opened by OrderInfoActivity ("extra" OrderInfoBean) to confirm the loaded or received
 * quantity: shows the order's car and posts SureGoodsEvent with the typed quantity.
 */
public class SureCarFragment extends DialogFragment {

    @BindView(R.id.tv_car_number)
    MyItemTextView tvCarNumber;
    @BindView(R.id.tv_car_type)
    MyItemTextView tvCarType;
    @BindView(R.id.tv_size_title)
    TextView tvSizeTitle;
    @BindView(R.id.tv_car_length_title)
    TextView tvCarLengthTitle;
    @BindView(R.id.tv_car_length)
    TextView tvCarLength;
    @BindView(R.id.tv_car_width_title)
    TextView tvCarWidthTitle;
    @BindView(R.id.tv_car_width)
    TextView tvCarWidth;
    @BindView(R.id.tv_car_height_title)
    TextView tvCarHeightTitle;
    @BindView(R.id.tv_car_height)
    TextView tvCarHeight;
    @BindView(R.id.tv_driver)
    MyItemTextView tvDriver;
    @BindView(R.id.et_input_volume)
    EditText etInputVolume;
    @BindView(R.id.tv_sure_goods)
    TextView tvSureGoods;
    @BindView(R.id.ll_sure)
    LinearLayout ll_sure;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Set in onCreateView; onDestroyView relies on it being there.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sure_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        // No arguments or no bean is tolerated: bean becomes null, and the car rows and unit fall
        // back below.
        OrderInfoBean bean = getArguments() == null ? null : getArguments().getParcelable("extra");
        CarBean car = bean == null ? null : bean.getCar();
        // Without a car the rows keep whatever the layout gives them.
        if (car != null) {
            tvCarNumber.setMsg(car.getCar_number());
            tvCarType.setMsg(car.getType_name());
            // Each size is the bean's value followed by 米; for example, a length of 6.8 reads
            // 6.8米.
            tvCarLength.setText(car.getCar_long() + "米");
            tvCarWidth.setText(car.getCar_width() + "米");
            tvCarHeight.setText(car.getCar_high() + "米");
            tvDriver.setMsg(car.getDriver_user_staff_name());
        }
        FindGoodsBean task = bean == null ? null : bean.getGoodsSideTask();
        // Falls back to 方 when there is no task or its unit name is null or empty.
        tv_unit.setText(task == null || TextUtils.isEmpty(task.getUnit_name()) ? "方" : task.getUnit_name());
        ivDelete.setOnClickListener(v -> dismiss());
        tvSureGoods.setOnClickListener(v -> {
            // Trimmed, so input of only spaces counts as empty; the text is sent as typed and is
            // not parsed as a number.
            String volume = etInputVolume.getText().toString().trim();
            if (TextUtils.isEmpty(volume)) {
                MyToast.show("请输入数量");
                return;
            }
            // Subscribers on the default EventBus get the quantity; the dialog closes only after a
            // non-empty entry, so an empty one leaves it open with a toast.
            EventBus.getDefault().post(new SureGoodsEvent(volume));
            dismiss();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the view is torn down; a second unbind on the same binder
        // would throw.
        unbinder.unbind();
    }
}

/*
 * Renders a grid of car-condition choices whose selection lives in each ConditionEntity's check
 * flag. The first entry is exclusive of the rest, the middle entries toggle independently, and a
 * trailing entry named "其他" asks the host through OtherListener to add a value. Every ordinary
 * click redraws the whole list. The type value is only passed back to the listener, so one
 * listener can serve several such grids.
 */
package com.drametor.mucktransportapp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.ConditionEntity;

public class CarConditionAdapter extends BaseQuickAdapter<ConditionEntity, BaseViewHolder> {
    public CarConditionAdapter() {
        super(R.layout.adapter_car_condition);
    }

    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionEntity item) {
        final TextView view = helper.getView(R.id.tv_car_condition);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Fits four cells per row after 62dp of spacing. On a 1080px-wide screen at 3x density
        // this gives (1080 - 186) / 4 = 223px per cell.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(62)) / 4;
        params.height = SizeUtils.dp2px(28);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(8f));
        view.setLayoutParams(params);
        view.setText(item.getName());
        if (item.isCheck()) {
            view.setBackgroundResource(R.drawable.yellow_shape_4);
        } else {
            view.setBackgroundResource(R.drawable.white_stoken_4);
        }
        helper.itemView.setOnClickListener(v -> {
            // The "other" action fires only for the last item, and only when its name matches
            // exactly. A "其他" entry anywhere else toggles like any other entry.
            if (helper.getLayoutPosition() == mData.size() - 1 && mData.get(helper.getLayoutPosition()).getName()
                    .equals("其他")) {
                otherListener.addOther(type);
            } else {

                // Tapping the first entry checks it and clears all the others.
                if (helper.getLayoutPosition() == 0) {
                    for (int i = 0; i < mData.size(); i++) {

                        if (i == 0) {
                            mData.get(i).setCheck(true);
                        } else {
                            mData.get(i).setCheck(false);
                        }
                    }
                    notifyDataSetChanged();

                } else {
                    // Tapping any other entry clears the first one and toggles only the tapped
                    // entry. The remaining checks are left as they were, so several entries can be
                    // selected at once.
                    mData.get(0).setCheck(false);
                    for (int i = 0; i < mData.size(); i++) {
                        if (i == 0) {
                            mData.get(i).setCheck(false);
                        } else {
                            if (i == helper.getLayoutPosition()) {
                                mData.get(i).setCheck(!mData.get(i).isCheck());
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            }

        });
    }

    public void setOtherListener(OtherListener otherListener) {
        this.otherListener = otherListener;
    }

    /**
     * Called without a null check, so it must be set before the "other" cell is tapped.
     */
    OtherListener otherListener;

    public interface OtherListener {
        void addOther(int type);
    }


}

/*
 * Shows address search tips as rows, with the name on one line and district plus address on the
 * next, and reports the tapped Tip to an optional listener. It holds no selection state; tapping a
 * row only forwards that row's Tip.
 */
package com.drametor.mucktransportapp.adapter;

import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    private OnItemClickLisenter mOnItemClickLisenter;
    private List<Tip> mList;
    private String userInput="";
    private int selectPosition=-1;
    public SearchAdapter() {
        super(R.layout.adapter_seach_address);
    }


    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        mOnItemClickLisenter = onItemClickLisenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip address) {
        TextView address_name=helper.getView(R.id.tv_address_name);
        address_name.setText(address.getName());
        helper.setText(R.id.tv_address_address, address.getDistrict()+address.getAddress());
        // The lambda captures this row's Tip, and a missing listener makes the tap do nothing.
        helper.itemView.setOnClickListener(v -> {
            if(mOnItemClickLisenter!=null){
                mOnItemClickLisenter.onItemClick(address);
            }
        });
    }

    public interface OnItemClickLisenter {
        void onItemClick(Tip address);
    }

}

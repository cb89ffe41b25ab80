/*
 * Lists PoiItem results with a single checked row, tracked by selectPosition as a data index that
 * excludes header views. setList resets the check to the first row. A row tap moves the check,
 * redraws every row and reports the index to the optional listener.
 */
package com.drametor.mucktransportapp.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;

import java.util.List;

/**
 * Places around the map centre, one of them checked.
 */
public class AddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private OnItemClickLisenter mOnItemClickLisenter;
    /**
     * -1 means nothing is checked until setList runs, so getSelectPositon can return -1.
     */
    private int selectPosition = -1;

    public AddressAdapter() {
        super(R.layout.adapter_address);
    }

    /**
     * A new result list checks its first row.
     */
    public void setList(List<PoiItem> list) {
        selectPosition = 0;
        setNewData(list);
    }

    public int getSelectPositon() {
        return selectPosition;
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        mOnItemClickLisenter = onItemClickLisenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem address) {
        // Subtracting the header count turns the holder position into a data index matching
        // selectPosition; with one header, layout position 3 is item 2.
        helper.setChecked(R.id.cb_address, helper.getLayoutPosition() - getHeaderLayoutCount() == selectPosition);
        helper.setText(R.id.tv_address_name, address.getTitle());
        helper.setText(R.id.tv_address_address, address.getProvinceName() + address.getCityName() + address.getAdName() + address.getSnippet());
        helper.itemView.setOnClickListener(v -> {
            selectPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
            // A full refresh is needed so the previously checked row is rebound unchecked.
            notifyDataSetChanged();
            if (mOnItemClickLisenter != null) {
                mOnItemClickLisenter.onItemClick(selectPosition);
            }
        });
    }

    public interface OnItemClickLisenter {
        void onItemClick(int position);
    }
}

/*
 * Lists POI search results as single-choice rows. A checkbox marks the selected layout position,
 * and the part of each title that matches the user's query is coloured. setList resets the
 * selection to the first row and stores the query for highlighting; a tap moves the selection,
 * rebinds all rows and reports the position to an optional listener.
 */
package com.drametor.mucktransportapp.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.mucktransportapp.R;

import java.util.List;

public class SearchAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private OnItemClickLisenter mOnItemClickLisenter;
    private List<PoiItem> mList;
    private String userInput="";
    private int selectPosition=-1;
    public SearchAddressAdapter() {
        super(R.layout.adapter_address);
    }

    /**
     * Selection starts at row 0 for every new list. Passing an empty or null input turns
     * highlighting off.
     */
    public void setList(List<PoiItem> list,String userInput) {
        selectPosition=0;
        this.userInput=userInput;
        mList = list;
        setNewData(list);
    }

    /**
     * Rebinds every row so that exactly one checkbox follows the new position; -1 or an
     * out-of-range value leaves none checked.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        mOnItemClickLisenter = onItemClickLisenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem address) {
        // The check state is written on every bind, because a recycled row would otherwise keep
        // the previous row's checkbox.
        if (helper.getLayoutPosition()==selectPosition){
            helper.setChecked(R.id.cb_address,true);
        }else{
            helper.setChecked(R.id.cb_address,false);
        }
        TextView address_name=helper.getView(R.id.tv_address_name);
        setLightColor(address_name,address.getTitle());
        helper.setText(R.id.tv_address_address, address.getProvinceName()+address.getCityName()+address.getAdName()+address.getSnippet());
        helper.itemView.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, so it stays right if rows have
            // shifted since binding.
            int position=helper.getLayoutPosition();
            setSelectPosition(position);
            if(mOnItemClickLisenter!=null){
                mOnItemClickLisenter.onItemClick(position);
            }
        });
    }

    /**
     * Colours only the first occurrence of the query. For example, the title "ABCD" with input
     * "BC" gives i=1 and l=2, so "A" stays plain, "BC" is coloured and "D" stays plain. On a miss,
     * a null title or any exception it falls back to plain text.
     */
    private void setLightColor(TextView textView,String result) {
        if (TextUtils.isEmpty(userInput)){
            textView.setText(result);
            return;
        }
        try {
            if(result!=null&&result.contains(userInput)){
                int i=result.indexOf(userInput);
                int l=userInput.length();
                String before=result.substring(0,i);
                String light=result.substring(i,i+l);
                String last=result.substring(i+l,result.length());
                textView.setText(Html.fromHtml(before+"<font color=#FFD103>"+light+"</font>"+last));
            }else{
                textView.setText(result);
            }
        }catch (Exception e){
            e.printStackTrace();
            textView.setText(result);
        }
    }

    public interface OnItemClickLisenter {
        void onItemClick(int position);
    }

}

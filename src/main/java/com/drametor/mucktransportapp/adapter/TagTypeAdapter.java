/*
 * List adapter that shows each goods item's name in an adapter_tag_type row, where tag_name is a
 * CheckBox. Rows are recycled through a holder kept in the view tag. Only the label is bound, so a
 * reused row's checked state is not reset from the item.
 */
package com.drametor.mucktransportapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.GoodsListBean;

import java.util.List;

public class TagTypeAdapter extends SimpleBaseAdapter<GoodsListBean> {

    public TagTypeAdapter(List<GoodsListBean> mList, Context context) {
        super(mList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolser viewHolser=null;
        if (convertView==null){
            // Inflated with a null parent, so the parent's layout params are not applied to the
            // row root.
            convertView=mInflater.inflate(R.layout.adapter_tag_type,null);
            viewHolser=new TagViewHolser(convertView);
            convertView.setTag(viewHolser);
        }else {
            viewHolser=(TagViewHolser)convertView.getTag();
        }
        // Only the text is set here; whatever checked state the recycled CheckBox had stays as it
        // was.
        viewHolser.tagName.setText(mList.get(position).getGoodsName());
        return convertView;
    }

    static class TagViewHolser {
        @BindView(R.id.tag_name)
        CheckBox tagName;

        public TagViewHolser(View view) {
            ButterKnife.bind(this,view);
        }
    }
}

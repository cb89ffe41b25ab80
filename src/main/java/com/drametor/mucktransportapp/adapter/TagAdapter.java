/*
 * Simple list adapter that shows each string of its list in an adapter_tag row. A view is inflated
 * only when the list has none to recycle, and its ButterKnife-bound holder is stored as the view's
 * tag so that reused rows skip the lookups.
 */
package com.drametor.mucktransportapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametor.mucktransportapp.R;

import java.util.List;

public class TagAdapter extends SimpleBaseAdapter<String> {

    public TagAdapter(List<String> mList, Context context) {
        super(mList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolser viewHolser=null;
        if (convertView==null){
            // The null parent means no layout params from the parent are applied to the inflated
            // root.
            convertView=mInflater.inflate(R.layout.adapter_tag,null);
            viewHolser=new TagViewHolser(convertView);
            convertView.setTag(viewHolser);
        }else {
            // Recycled views always carry the holder set when they were inflated, so the cast
            // holds as long as this adapter alone fills the views.
            viewHolser=(TagViewHolser)convertView.getTag();
        }
        viewHolser.tagName.setText(mList.get(position));
        return convertView;
    }

    static class TagViewHolser {
        @BindView(R.id.tag_name)
        TextView tagName;

        public TagViewHolser(View view) {
            ButterKnife.bind(this,view);
        }
    }
}

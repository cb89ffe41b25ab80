/*
 * Base for ListView adapters over a list the caller owns. Count and item lookup come from mList
 * and ids are positions; subclasses supply getView using mInflater.
 */
package com.drametor.mucktransportapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over mList; subclasses only build the row views.
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    protected List<T> mList;
    protected LayoutInflater mInflater;

    public SimpleBaseAdapter(List<T> mList, Context context) {
        this.mList = mList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty. mList is held by reference, so changes the caller makes to
        // it appear after notifyDataSetChanged.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

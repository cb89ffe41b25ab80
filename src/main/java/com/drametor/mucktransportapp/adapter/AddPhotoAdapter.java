/*
 * A BaseAdapter for a photo grid. It shows the stored photo paths through GlideUtils and, while
 * fewer than max are held, one trailing add cell whose tap calls the listener with its position.
 * Photos only grow through addAllData, which does not notify the view, so the caller refreshes the
 * grid after adding.
 */
package com.drametor.mucktransportapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos of a post in a grid, followed by an add cell while fewer than max are there.
 */
public class AddPhotoAdapter extends BaseAdapter {
    private final Activity activity;
    private final int max;
    private final OnClickAddListener onClickAddListener;
    private final List<String> photos = new ArrayList<>();

    public AddPhotoAdapter(Activity activity, int max, OnClickAddListener onClickAddListener) {
        this.activity = activity;
        this.max = max;
        this.onClickAddListener = onClickAddListener;
    }

    public int getPhotoCount() {
        return photos.size();
    }

    public void addAllData(List<String> list) {
        if (list != null) {
            photos.addAll(list);
        }
    }

    @Override
    public int getCount() {
        // With max 9, three photos give 4 cells (3 plus the add cell); nine photos give 9 cells
        // and the add cell disappears.
        return photos.size() < max ? photos.size() + 1 : photos.size();
    }

    @Override
    public String getItem(int position) {
        // The add cell has no photo, so its position returns null.
        return position < photos.size() ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_add_photo, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_add_photo);
        if (position < photos.size()) {
            GlideUtils.load(activity, image, photos.get(position));
            // A recycled view may still carry the add cell's listener, so photo cells clear it
            // explicitly.
            convertView.setOnClickListener(null);
        } else {
            image.setImageResource(R.mipmap.ic_add_photo);
            // This position always equals the photo count, since the add cell is only ever last.
            convertView.setOnClickListener(v -> onClickAddListener.onClickAdd(position));
        }
        return convertView;
    }

    public interface OnClickAddListener {
        void onClickAdd(int position);
    }
}

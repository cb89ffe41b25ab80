/*
 * A distinct type for the feedback grid; cells, count rules and add-cell behaviour all come from
 * AddPhotoAdapter.
 */
package com.drametor.mucktransportapp.adapter;

import android.app.Activity;

/**
 * The feedback form's photo grid: the same cells as AddPhotoAdapter.
 */
public class AddPhotosAdapter extends AddPhotoAdapter {
    public AddPhotosAdapter(Activity activity, int max, OnClickAddListener onClickAddListener) {
        super(activity, max, onClickAddListener);
    }
}

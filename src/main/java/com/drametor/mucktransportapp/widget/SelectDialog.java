/*
 * Wraps an AlertDialog list. The constructor keeps the items and the title, and each
 * showPopupWindow call builds and shows a new dialog from them.
 */
package com.drametor.mucktransportapp.widget;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/**
 * A titled list of choices; picking one closes it and reports the chosen text.
 */
public class SelectDialog {
    private final Activity activity;
    private final List<String> items;
    private final String title;
    private OnItemClickLisenter onItemClickLisenter;

    public SelectDialog(Activity activity, List<String> items, String title) {
        this.activity = activity;
        // Kept by reference. showPopupWindow copies the items into an array for display, but reads
        // the picked item back from this list by index.
        this.items = items;
        this.title = title;
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.onItemClickLisenter = onItemClickLisenter;
    }

    public void showPopupWindow() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // which is the row index. The list dialog closes itself after a pick whether
                    // or not a listener is set.
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.onItemClick(items.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnItemClickLisenter {
        void onItemClick(String item);
    }
}

/*
 * Keeps at most one loading dialog in a static field: showWithStatus closes any current one before
 * making another, and disMissDialog can be called any number of times.
 */
package com.drametor.mucktransportapp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: showing a new one closes the previous.
 */
public class DialogUtils {
    private static ProgressDialog dialog;

    public static void showWithStatus(Context context) {
        disMissDialog();
        // A non-activity context or a finishing activity gets no dialog, since a dialog needs a
        // live activity window; the old dialog is still closed above.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void disMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window's activity is already gone
            }
        }
        // Cleared even when nothing was showing, so the static field never keeps an old activity's
        // dialog.
        dialog = null;
    }
}

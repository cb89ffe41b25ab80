/*
 * Wraps a focusable PopupWindow holding the caller's content view. show opens it below the anchor
 * at full width, and it closes through hide, an outside tap or the back key. The dismiss listener
 * runs for all three.
 */
package com.drametor.mucktransportapp.widget.drop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down panel shown under an anchor view, full width; a tap outside closes it.
 */
public class PopWinDownUtil {
    private final View anchor;
    private final PopupWindow popupWindow;

    public PopWinDownUtil(Activity activity, View content, View anchor) {
        this.anchor = anchor;
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for outside taps to dismiss the popup on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    public void hide() {
        // hide does nothing when the popup is already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(OnDismissLisener listener) {
        // Replaces any earlier listener by adapting it to PopupWindow's own dismiss listener.
        popupWindow.setOnDismissListener(listener::onDismiss);
    }

    public interface OnDismissLisener {
        void onDismiss();
    }
}

/*
 * Builds a bottom share sheet in code: a row of four equal-width platform entries from Umeng's
 * SHARE_MEDIA set, and a cancel row, inside a focusable PopupWindow. showPopupWindow pins the
 * sheet to the bottom of the activity's window. Tapping an entry dismisses the sheet and then
 * passes that entry's SHARE_MEDIA to the listener from setMyClickListener, which does the sharing.
 */
package com.drametor.mucktransportapp.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share sheet at the bottom of the screen: one entry per platform and a cancel row.
 */
public class PopupShare {
    private final Activity activity;
    private final PopupWindow popupWindow;
    /**
     * The listener is read at tap time, so it can be set after construction. While it is null,
     * tapping an entry only closes the sheet.
     */
    private MyClickListener myClickListener;

    public PopupShare(Activity activity) {
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The order of these calls is the display order from left to right.
        row.addView(entry("微信", SHARE_MEDIA.WEIXIN));
        row.addView(entry("朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE));
        row.addView(entry("QQ", SHARE_MEDIA.QQ));
        row.addView(entry("QQ空间", SHARE_MEDIA.QZONE));
        root.addView(row);
        TextView cancel = text("取消");
        cancel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48)));
        cancel.setBackgroundColor(Color.parseColor("#F7F7F7"));
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        // Focusable, so the back key and outside taps reach the popup and close it.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for outside taps to dismiss the popup on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    private TextView entry(String name, SHARE_MEDIA media) {
        TextView view = text(name);
        // A width of 0 with weight 1 gives each of the four entries a quarter of the row.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, SizeUtils.dp2px(80), 1));
        view.setOnClickListener(v -> {
            // The sheet is closed before the listener runs, so the listener can open other
            // windows.
            dismiss();
            if (myClickListener != null) {
                myClickListener.share(media);
            }
        });
        return view;
    }

    private TextView text(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void showPopupWindow() {
        // The decor view only supplies the window token; Gravity.BOTTOM with zero offsets pins the
        // sheet to the bottom of the screen.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void dismiss() {
        popupWindow.dismiss();
    }

    public interface MyClickListener {
        void share(SHARE_MEDIA media);
    }
}

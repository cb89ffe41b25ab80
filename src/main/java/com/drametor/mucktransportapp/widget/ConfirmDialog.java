/*
 * Builds dialogs in code. The public factories pick a body view and a button set, and the private
 * show assembles title, body, a divider and a row of buttons into a rounded white panel, applies
 * cancelability, shows the dialog and sizes its window. The right button always exists and carries
 * the id RIGHT, which the input variant uses to replace its click handling after show returns.
 * Dialogs are shown only while the activity is not finishing, but are returned either way.
 */
package com.drametor.mucktransportapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * A centred dialog with a title, a message and one or two buttons. A button closes the dialog and
 * then calls its listener, if any.
 */
public class ConfirmDialog extends Dialog {
    /**
     * A framework id is reused so that findViewById can reach the right button in the view tree
     * built here.
     */
    private static final int RIGHT = android.R.id.button1;

    public interface OnLeftListener {
        void onClick(ConfirmDialog dialog);
    }

    public interface OnRightListener {
        void onClick(ConfirmDialog dialog);
    }

    public interface OnInputListener {
        void onInput(String text);
    }

    /**
     * FEATURE_NO_TITLE must be requested before setContentView, which show calls later.
     */
    private ConfirmDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static ConfirmDialog showDialog(Activity activity, String title, String content, String leftText, String rightText,
                                           OnLeftListener left, OnRightListener right) {
        // Two buttons, closed by back or an outside tap, with a 15sp message.
        return show(activity, title, message(activity, content, 15), leftText, left, rightText, right, true);
    }

    /**
     * One button; back and outside taps do not close it.
     */
    public static ConfirmDialog showAlert(Activity activity, String title, String content, String buttonText, OnRightListener right) {
        return show(activity, title, message(activity, content, 15), null, null, buttonText, right, false);
    }

    /**
     * Like showDialog, with the phone number shown large.
     */
    public static ConfirmDialog showCall(Activity activity, String title, String phone, String leftText, String rightText,
                                         OnLeftListener left, OnRightListener right) {
        return show(activity, title, message(activity, phone, 20), leftText, left, rightText, right, true);
    }

    /**
     * A text field under the title; confirming with text hands the text over, empty text keeps
     * the dialog open.
     */
    public static ConfirmDialog showDialog(Activity activity, String title, OnInputListener listener) {
        EditText input = new EditText(activity);
        input.setSingleLine();
        input.setHint(title);
        // The right listener is null here because the right button's click handler is replaced
        // just below.
        ConfirmDialog dialog = show(activity, title, input, "取消", null, "确定", null, true);
        // With this handler, confirming no longer always closes the dialog: input that is empty
        // after trimming shows a toast and leaves the dialog open. The handler is set even when
        // the dialog was not shown.
        dialog.findViewById(RIGHT).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                MyToast.show("请输入内容");
                return;
            }
            dialog.dismiss();
            listener.onInput(text);
        });
        return dialog;
    }

    private static ConfirmDialog show(Activity activity, String title, View body,
                                      String leftText, OnLeftListener left, String rightText, OnRightListener right, boolean cancelable) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(SizeUtils.dp2px(8));
        root.setBackground(bg);
        int pad = SizeUtils.dp2px(20);
        // A null or empty title leaves out the title row entirely.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = text(activity, title, 17, Color.parseColor("#333333"));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setPadding(pad, pad, pad, 0);
            root.addView(tvTitle);
        }
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.setMargins(pad, pad, pad, pad);
        root.addView(body, bodyParams);
        // The divider is one raw pixel, not one dp.
        root.addView(line(activity, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // A null leftText gives a single full-width right button, as showAlert uses. An empty
        // string still creates a left button.
        if (leftText != null) {
            TextView btnLeft = button(activity, leftText, Color.parseColor("#666666"));
            btnLeft.setOnClickListener(v -> {
                dialog.dismiss();
                if (left != null) left.onClick(dialog);
            });
            buttons.addView(btnLeft);
            // Vertical divider between the two buttons.
            buttons.addView(line(activity, 1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView btnRight = button(activity, rightText, Color.parseColor("#FF8333"));
        btnRight.setId(RIGHT);
        // The dialog is dismissed before the listener runs, so the listener can open another
        // dialog. The listener receives this dialog only as a reference.
        btnRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (right != null) right.onClick(dialog);
        });
        buttons.addView(btnRight);
        root.addView(buttons);
        dialog.setContentView(root);
        // When cancelable is false, both the back key and outside taps are ignored.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Showing a dialog for a finishing activity can throw a BadTokenException, so the dialog
        // is only built then.
        if (!activity.isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background lets the rounded corners of root show. The
                // width is four fifths of the screen: 1080 px gives 864 px.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ScreenUtils.getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return dialog;
    }

    private static TextView message(Activity activity, String content, int sp) {
        return text(activity, content, sp, Color.parseColor("#666666"));
    }

    private static TextView text(Activity activity, String text, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static TextView button(Activity activity, String text, int color) {
        TextView view = text(activity, text, 16, color);
        // A width of 0 with weight 1 splits the row evenly: one button takes all of it, and two
        // take half each after the divider.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, SizeUtils.dp2px(46), 1));
        return view;
    }

    /**
     * width and height are raw pixels or LayoutParams constants.
     */
    private static View line(Activity activity, int width, int height) {
        View view = new View(activity);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return view;
    }
}

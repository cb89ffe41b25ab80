/*
 * Inflates widget_item_text into this horizontal LinearLayout as a read-only label row, fills it
 * from the MyItemTextView styleable, and exposes setters for the title, the value text and the
 * value colour.
 */
package com.drametor.mucktransportapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.drametor.mucktransportapp.R;

/**
 * A form row: title on the left, value on the right (attributes item_title, item_msg, item_hint).
 */
public class MyItemTextView extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvMsg;

    public MyItemTextView(Context context) {
        this(context, null);
    }

    public MyItemTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The default padding applies only when both left and right padding are 0, and it then
        // replaces any top or bottom padding from XML.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(15), SizeUtils.dp2px(12));
        }
        // The layout must contain the two ids looked up below.
        LayoutInflater.from(context).inflate(R.layout.widget_item_text, this, true);
        tvTitle = findViewById(R.id.widget_item_title);
        tvMsg = findViewById(R.id.widget_item_msg);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyItemTextView);
        tvTitle.setText(a.getString(R.styleable.MyItemTextView_item_title));
        tvMsg.setText(a.getString(R.styleable.MyItemTextView_item_msg));
        // The hint shows while the value is empty.
        tvMsg.setHint(a.getString(R.styleable.MyItemTextView_item_hint));
        // A TypedArray must be recycled once it has been read.
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    public String getMsg() {
        return tvMsg.getText().toString();
    }

    public void setMsgColor(int color) {
        // Takes a colour value such as Color.RED, not a resource id.
        tvMsg.setTextColor(color);
    }
}

/*
 * Inflates widget_item_edit into this horizontal LinearLayout and fills the title, text and hint
 * from the MyItemEditText styleable. Callers then read and write the text through getMsg and
 * setMsg, or through the EditText that getTv_msg returns.
 */
package com.drametor.mucktransportapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.drametor.mucktransportapp.R;

/**
 * A form row with an input: title on the left, text field on the right (attributes item_title,
 * item_msg, item_hint).
 */
public class MyItemEditText extends LinearLayout {
    private final EditText tvMsg;

    public MyItemEditText(Context context) {
        this(context, null);
    }

    public MyItemEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The default 15dp/12dp padding applies only when both left and right padding are 0, and
        // it then also replaces any top or bottom padding from XML.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(15), SizeUtils.dp2px(12));
        }
        // Inflating with this as root adds the layout's views as children of this row; the layout
        // must contain the two ids looked up below.
        LayoutInflater.from(context).inflate(R.layout.widget_item_edit, this, true);
        TextView tvTitle = findViewById(R.id.widget_item_edit_title);
        tvMsg = findViewById(R.id.widget_item_edit_msg);
        // Without attrs, as from the one-argument constructor, every getString returns null, and
        // the views are left empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyItemEditText);
        tvTitle.setText(a.getString(R.styleable.MyItemEditText_item_title));
        tvMsg.setText(a.getString(R.styleable.MyItemEditText_item_msg));
        tvMsg.setHint(a.getString(R.styleable.MyItemEditText_item_hint));
        // A TypedArray must be recycled once it has been read.
        a.recycle();
    }

    /**
     * Gives direct access to the field, for example to add a listener or change the input type.
     */
    public EditText getTv_msg() {
        return tvMsg;
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    public String getMsg() {
        return tvMsg.getText().toString();
    }

    /**
     * Also locks or unlocks the input.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // LinearLayout.setEnabled does not reach its children, so the field is disabled
        // explicitly.
        super.setEnabled(enabled);
        tvMsg.setEnabled(enabled);
    }
}

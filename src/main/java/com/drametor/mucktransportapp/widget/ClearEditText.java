/*
 * Turns an EditText's end compound drawable into a clear icon. updateClear adds or removes the
 * icon on three triggers: construction, text changes and focus changes. onTouchEvent treats a
 * release over the icon's column as a request to empty the field. Left, top and bottom drawables
 * set elsewhere are kept.
 */
package com.drametor.mucktransportapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A text field with a clear button at its end while it has focus and text.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws at whatever bounds the drawable has; here that is an 18dp square.
        clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = SizeUtils.dp2px(18);
        clear.setBounds(0, 0, size, size);
        // The watcher also fires for the setText("") in onTouchEvent, which hides the icon once
        // the field is empty.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state: a field that has text but no focus shows no icon.
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        // The icon shows only when all three hold; losing focus hides it even if text remains.
        boolean show = clear != null && hasFocus() && length() > 0;
        // Only the end slot is replaced; the other three drawables pass through unchanged.
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon lies between the plain right padding and the total right padding, which also
        // counts the drawable. Only x is tested, so a release anywhere in that column clears the
        // field. Returning true consumes the event, so the cursor does not move.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}

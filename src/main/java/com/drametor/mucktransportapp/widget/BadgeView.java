/*
 * Styles a TextView as a red pill that sits in the top end corner of a FrameLayout. setTargetView
 * places it over a target view, wrapping the target in a new FrameLayout when the target's parent
 * is another kind of ViewGroup. The setText override decides visibility, so text alone shows or
 * hides the badge. The badge's layout params must stay FrameLayout ones, because setBadgeMargin
 * casts to them.
 */
package com.drametor.mucktransportapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A red count bubble on the top right corner of a target view; hidden for "" and "0".
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        // END|TOP gravity only works inside a FrameLayout, which is why setTargetView always puts
        // the badge into one.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
        // The minimum width is twice the 8dp corner radius, so a single digit gets fully rounded
        // ends instead of a narrow bar.
        setMinWidth(SizeUtils.dp2px(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(SizeUtils.dp2px(8));
        setBackground(bg);
        // Starts hidden until a text that is neither empty nor "0" arrives.
        setVisibility(GONE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // All setText overloads end here, so visibility always follows the current text. Only
        // exactly "0" hides it; "00" or " " still show.
        setVisibility(TextUtils.isEmpty(text) || "0".equals(text.toString()) ? GONE : VISIBLE);
    }

    /**
     * Margins in dp.
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        // The cast relies on the FrameLayout params set in the constructor, which addView in
        // setTargetView keeps.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(SizeUtils.dp2px(left), SizeUtils.dp2px(top), SizeUtils.dp2px(right), SizeUtils.dp2px(bottom));
        setLayoutParams(params);
    }

    /**
     * Puts the badge over the target: the target is wrapped in a frame that takes its place.
     */
    public void setTargetView(View target) {
        // Detaching first lets the same badge move to a new target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target only removes the badge.
        if (target == null) {
            return;
        }
        // Under a FrameLayout parent the badge is added to that frame, so it lands at the frame's
        // corner, which is not necessarily the target's.
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            // The container takes the target's index and layout params, so siblings and layout
            // rules stay as they were, and the target then fills the container. A target with no
            // parent gets no badge.
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }
}

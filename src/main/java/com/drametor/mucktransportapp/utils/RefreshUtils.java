/*
 * Sets up the app's RecyclerViews: a vertical linear or grid layout manager, an optional solid
 * divider under every row, and a centered grey text that BaseQuickAdapter shows while it has no
 * rows. The divider overloads build on the plain one, so each call replaces the layout manager but
 * adds another decoration; calling initList twice with a divider stacks two.
 */
package com.drametor.mucktransportapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.R;

/**
 * Layout managers, dividers and the empty view of the app's lists.
 */
public class RefreshUtils {

    public static void initList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * A vertical list with a divider of the given height in dp below each row (0 for none).
     */
    public static void initList(RecyclerView recyclerView, int dividerDp) {
        // Uses the c_f7f7f7 color resource.
        initList(recyclerView, dividerDp, R.color.c_f7f7f7);
    }

    public static void initList(RecyclerView recyclerView, int dividerDp, @ColorRes int color) {
        initList(recyclerView);
        // A height of zero or less adds no decoration.
        if (dividerDp > 0) {
            // dp becomes pixels here: 1 dp on a density-3 screen gives a 3 px divider.
            recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(dividerDp),
                    ContextCompat.getColor(recyclerView.getContext(), color)));
        }
    }

    public static void initGrid(Context context, RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    /**
     * Binds the adapter to the list and shows "暂无数据" while it holds no rows.
     */
    public static void noEmpty(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        // Ties the adapter to its list (disableLoadMoreIfNotFullPage needs that) without turning
        // load-more on: a null listener adds no footer.
        adapter.setOnLoadMoreListener(null, recyclerView);
        // Match-parent size, 60 dp top and bottom padding and centered gravity put the message in
        // the middle of the list area.
        TextView empty = new TextView(recyclerView.getContext());
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, SizeUtils.dp2px(60), 0, SizeUtils.dp2px(60));
        empty.setTextColor(Color.parseColor("#999999"));
        empty.setText("暂无数据");
        adapter.setEmptyView(empty);
    }

    private static class Divider extends RecyclerView.ItemDecoration {
        private final int size;
        private final Paint paint = new Paint();

        Divider(int size, int color) {
            this.size = size;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Reserves size px below every child, the last included; onDraw paints that gap.
            outRect.set(0, 0, 0, size);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Only attached children are painted; each rectangle spans the child's width from its
            // bottom edge down by size.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}

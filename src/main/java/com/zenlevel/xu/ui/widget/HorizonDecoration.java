/*
 * Reserves the gaps in getItemOffsets, then fills them in onDraw by painting rectangles into those
 * same gaps, so the items themselves are never painted over.
 */
package com.zenlevel.xu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlevel.xu.utils.DeviceUtils;

/**
 * The horizontal-list counterpart of MyLineDecoration: adds leftSpace before the first item and
 * mDividerWidth after every item, painted in the given color. Both sizes are given in dp and
 * converted once here.
 */
public class HorizonDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private float leftSpace;
    private float mDividerWidth;

    public HorizonDecoration(Context context, float leftSpace, float mDividerWidth, int color) {
        // The offsets below are cast to int, so a fractional px size is truncated there; for
        // example, 1.5 px becomes a 1 px gap.
        this.leftSpace = DeviceUtils.dpToPixel(context, leftSpace);
        this.mDividerWidth = DeviceUtils.dpToPixel(context, mDividerWidth);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The color argument is a color resource id that is resolved here, not an ARGB value.
        mPaint.setColor(context.getResources().getColor(color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the item at position 0 gets the leading gap, so it appears once at the start of the
        // list.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = (int) leftSpace;
        }
        outRect.right = (int) mDividerWidth;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The strips span the list's height inside its vertical padding, whatever each child's
        // height.
        final float top = parent.getPaddingTop();
        final float bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                // Fills the leading gap, ending at the first item's left edge.
                c.drawRect(child.getLeft() - leftSpace, top, child.getLeft(), bottom, mPaint);
            }
            c.drawRect(child.getRight(), top, child.getRight() + mDividerWidth, bottom, mPaint);
        }
    }
}

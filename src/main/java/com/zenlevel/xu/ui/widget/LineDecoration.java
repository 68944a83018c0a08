/*
 * Adds a 10 dp gap above every RecyclerView item and paints each gap as a rectangle in the paint's
 * color. getItemOffsets stores mDividerHeight and bottomSpace on every call, and onDraw reads
 * those same fields. Offsets must therefore be computed before drawing, which RecyclerView does
 * during layout.
 */
package com.zenlevel.xu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlevel.xu.R;
import com.zenlevel.xu.utils.DeviceUtils;

public class LineDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private Paint mPaint;
    private float mDividerHeight;
    private float bottomSpace;

    public LineDecoration(Context context) {
        this.context = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The color comes from a resource, so changing R.color.transparent changes every gap this
        // decoration paints.
        mPaint.setColor(context.getResources().getColor(R.color.transparent));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This is recomputed for each item. onDraw uses the last stored value as the height of the
        // band it paints above each child.
        mDividerHeight = DeviceUtils.dpToPixel(context, 10);
        outRect.top = (int) mDividerHeight;
        // Only the item matched here gets a bottom offset. Since bottomSpace is computed from 0
        // dp, that offset adds no extra space.
        if (parent.getChildLayoutPosition(view) == parent.getChildCount() - 1) {
            bottomSpace = DeviceUtils.dpToPixel(context, 0);
            outRect.bottom = (int) bottomSpace;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == childCount - 1) {
                // For the matched child, the rectangle runs from its bottom to its bottom plus
                // bottomSpace, so it is only as tall as bottomSpace.
                final float top = child.getBottom() + bottomSpace;
                final float left = parent.getPaddingLeft();
                final float bottom = child.getBottom();
                final float right = parent.getWidth() - parent.getPaddingRight();
                c.drawRect(left, top, right, bottom, mPaint);
            }
            // This band fills exactly the space reserved by outRect.top, from child.getTop() minus
            // mDividerHeight down to child.getTop(), inset horizontally by the parent's padding.
            final float top = child.getTop() - mDividerHeight;
            final float left = parent.getPaddingLeft();
            final float bottom = child.getTop();
            final float right = parent.getWidth() - parent.getPaddingRight();
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

}

/*
 * A RecyclerView decoration that puts topSpace above the first item and a divider of
 * mDividerHeight below every item, then paints those dividers in a color taken from a resource.
 * Both sizes are given in dp and are converted to pixels once, in the constructor.
 */
package com.zenlevel.xu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlevel.xu.utils.DeviceUtils;

public class MyLineDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private Paint mPaint;
    private float topSpace;
    private float mDividerHeight;
    public MyLineDecoration(Context context, float topSpace, float mDividerHeight, int color) {
        this.context = context;
        this.topSpace = DeviceUtils.dpToPixel(context, topSpace);
        this.mDividerHeight = DeviceUtils.dpToPixel(context, mDividerHeight);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // color must be a color resource id, not a color value.
        mPaint.setColor(context.getResources().getColor(color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only layout position 0 gets the top offset, so the space before the list appears once.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = (int) topSpace;
        }
        outRect.bottom = (int) mDividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // For the first adapter item, a rectangle of divider height is drawn directly above
            // it. This band lies inside the topSpace offset only when topSpace is at least
            // mDividerHeight.
            if (parent.getChildAdapterPosition(child) == 0) {
                final float top = child.getTop() - mDividerHeight;
                final float left = parent.getPaddingLeft();
                final float bottom = child.getTop();
                final float right = parent.getWidth() - parent.getPaddingRight();
                c.drawRect(left, top, right, bottom, mPaint);
            }
            // This rectangle exactly covers the outRect.bottom offset given to every item.
            final float top = child.getBottom();
            final float left = parent.getPaddingLeft();
            final float bottom = child.getBottom() + mDividerHeight;
            final float right = parent.getWidth() - parent.getPaddingRight();
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

}

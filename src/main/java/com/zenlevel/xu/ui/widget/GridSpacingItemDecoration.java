package com.zenlevel.xu.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a GridLayoutManager list whose items each take one span: leftEdge before the first
 * column, rightEdge after the last one, and spacing between columns and between rows (no space
 * above the first row). The offsets are spread so that every column keeps the same width. All
 * sizes are in px.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int leftEdge;
    private int rightEdge;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int leftEdge, int rightEdge, int spacing) {
        this.spanCount = spanCount;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // each column gives up the same share of its span to the edges and gaps
        float share = (leftEdge + rightEdge + (spanCount - 1) * spacing) / (float) spanCount;
        float left = leftEdge + column * (spacing - share);
        outRect.left = Math.round(left);
        outRect.right = Math.round(share - left);
        outRect.top = position >= spanCount ? spacing : 0;
    }
}

/*
 * Draws page marks for a Banner as a custom View. Every setter updates a size, style or color
 * field and calls changed() to remeasure and redraw. initIndicatorCount sets the number of marks
 * and resets the highlight to the first one; onPageSelected only moves the highlight. onMeasure
 * and onDraw both size marks through markLength, so the measured length matches the drawn row. The
 * vertical flag is fixed at construction and decides which axis the marks run along.
 */
package com.zenlevel.xu.ui.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenlevel.xu.utils.DeviceUtils;

/**
 * 圆点指示器：one mark per page in a row (or, for a subclass, a column), the current one in the
 * selected color and size. With style 4 (STYLE_BAR) each mark is a bar with round ends, ratio
 * times as long as it is thick; any other style draws round dots. Radius and spacing are in dp.
 */
public class IndicatorView extends View implements Indicator {
    public static final int STYLE_BAR = 4;

    /**
     * Only the protected constructor sets this, so a view inflated from XML always draws a
     * horizontal row.
     */
    private boolean vertical;
    private int indicatorStyle;
    /**
     * These length-to-thickness ratios are used only for STYLE_BAR. A ratio of 1 makes a bar
     * exactly as long as a dot.
     */
    private float ratio = 1f;
    private float selectedRatio = 1f;
    /**
     * Radii and spacing are stored in px; the setters take dp and convert it.
     */
    private float radius;
    private float selectedRadius;
    private float spacing;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private int color = Color.GRAY;
    private int selectedColor = Color.WHITE;
    private int count;
    private int current;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected IndicatorView(Context context, boolean vertical) {
        super(context);
        this.vertical = vertical;
        init();
    }

    private void init() {
        // The defaults are a 3dp radius (6dp dots), a 5dp gap, and a selected radius equal to the
        // plain one.
        radius = DeviceUtils.dpToPixel(getContext(), 3);
        selectedRadius = radius;
        spacing = DeviceUtils.dpToPixel(getContext(), 5);
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return changed();
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        return changed();
    }

    public IndicatorView setIndicatorSelectedRatio(float selectedRatio) {
        this.selectedRatio = selectedRatio;
        return changed();
    }

    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = DeviceUtils.dpToPixel(getContext(), radius);
        return changed();
    }

    public IndicatorView setIndicatorSelectedRadius(float selectedRadius) {
        this.selectedRadius = DeviceUtils.dpToPixel(getContext(), selectedRadius);
        return changed();
    }

    public IndicatorView setIndicatorSpacing(float spacing) {
        this.spacing = DeviceUtils.dpToPixel(getContext(), spacing);
        return changed();
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return changed();
    }

    public IndicatorView setIndicatorSelectorColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return changed();
    }

    /**
     * requestLayout is needed because style, ratio, radius and spacing all change the measured
     * length. invalidate alone would keep the old bounds.
     */
    private IndicatorView changed() {
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * A mark's length along the row is its diameter, or for bars the diameter times the ratio. For
     * example, a 3dp radius with ratio 16/6 gives 2*3*16/6 = 16dp.
     */
    private float markLength(boolean selected) {
        float r = selected ? selectedRadius : radius;
        return indicatorStyle == STYLE_BAR ? 2 * r * (selected ? selectedRatio : ratio) : 2 * r;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int count) {
        this.count = count;
        // Resetting current means the first mark is highlighted until onPageSelected says
        // otherwise.
        this.current = 0;
        changed();
    }

    @Override
    public void onPageSelected(int position) {
        this.current = position;
        // Only a redraw is needed here. The measured size counts one selected length no matter
        // which mark holds it, so it does not change.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = 0;
        if (count > 0) {
            // The length is one selected mark plus count-1 plain marks, each with a gap. For
            // example, 3 dots of 3dp radius with 5dp spacing give 6 + 2*(6+5) = 28dp.
            length = (int) Math.ceil(markLength(true) + (count - 1) * (markLength(false) + spacing));
        }
        // The larger radius sets the thickness, so a bigger selected mark is not clipped.
        int thickness = (int) Math.ceil(2 * Math.max(radius, selectedRadius));
        int width = vertical ? thickness : length;
        int height = vertical ? length : thickness;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Marks are centered across the thickness but start at the leading padding along the
        // length. Any extra space from an exact size spec therefore falls at the end.
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = vertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            float r = selected ? selectedRadius : radius;
            float w = markLength(selected);
            if (vertical) {
                rect.set(centerX - r, start, centerX + r, start + w);
            } else {
                rect.set(start, centerY - r, start + w, centerY + r);
            }
            paint.setColor(selected ? selectedColor : color);
            // A corner radius of r on a 2r-thick rect turns a square into a circle and a longer
            // rect into a bar with semicircular ends.
            canvas.drawRoundRect(rect, r, r, paint);
            // Advancing by this mark's own length keeps the marks after a longer selected one from
            // overlapping it.
            start += w + spacing;
        }
    }
}

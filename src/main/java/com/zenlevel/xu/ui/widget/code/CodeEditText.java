/*
 * Turns an EditText into a fixed-length numeric code field. The constructor hides the normal
 * background and cursor and limits input to digits and CODE_LENGTH characters, while onDraw paints
 * the boxes and characters itself. onTextChanged redraws the field and notifies the listener.
 * onSelectionChanged keeps the caret at the end, and onMeasure derives the height from the box
 * width. blockSize is shared by measure and draw, so both agree on the box size.
 */
package com.zenlevel.xu.ui.widget.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 验证码输入框：draws one box per digit (4 boxes, blockSpace px apart) instead of the usual
 * text line. The box that takes the next digit is outlined in the text color, the others in gray.
 * The listener hears every change, and onInputCompleted once all 4 digits are in.
 */
public class CodeEditText extends AppCompatEditText {

    private static final int CODE_LENGTH = 4;
    private static final int BLOCK_COLOR = Color.parseColor("#DDDDDD");

    private int blockSpace;
    private OnTextChangedListener onTextChangedListener;
    /**
     * Boxes are stroked, not filled, with a stroke 1dp wide (density px).
     */
    private Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This paint is reused on every draw and copied from the view's own paint, so digits keep its
     * typeface and size.
     */
    private Paint textPaint = new Paint();
    private RectF blockRect = new RectF();

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Neither a background line nor a cursor is shown, because the outlined box marks where
        // the next digit goes.
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces any filters set in XML; longer input is cut to four characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        blockPaint.setStyle(Paint.Style.STROKE);
        blockPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        if (onTextChangedListener != null) {
            onTextChangedListener.onCodeChanged(text);
            // This also fires again for any later change that leaves four characters, such as
            // setText with a new code.
            if (text.length() == CODE_LENGTH) {
                onTextChangedListener.onInputCompleted(text);
            }
        }
    }

    public void setBlockSpace(int blockSpace) {
        this.blockSpace = blockSpace;
        requestLayout();
        invalidate();
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    private int blockSize(int width) {
        // The width left after padding and the three gaps is split four ways, and integer division
        // drops the remainder. For example, width 400, no padding and blockSpace 20 give
        // (400-60)/4 = 85 px per box.
        return (width - getPaddingLeft() - getPaddingRight() - blockSpace * (CODE_LENGTH - 1)) / CODE_LENGTH;
    }

    /**
     * Unless the layout fixes the height, the boxes are square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The box size is clamped at zero when padding and gaps exceed the width, so the
            // height never falls below the padding.
            int height = Math.max(0, blockSize(getMeasuredWidth())) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    /**
     * The digits always go in at the end.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = getText() == null ? 0 : getText().length();
        // setSelection calls this method again, but by then the selection equals the length, so it
        // does not recurse further.
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = blockSize(getWidth());
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        textPaint.set(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent puts the glyph's
        // middle at the box's middle.
        float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        // The rect is inset by half the stroke so the whole line stays inside the box and is not
        // clipped at the view's edges.
        float half = blockPaint.getStrokeWidth() / 2;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = getPaddingLeft() + i * (size + blockSpace);
            blockRect.set(left + half, top + half, left + size - half, bottom - half);
            // Only the box at index length is outlined in the text color. Once all four digits are
            // in, length is 4 and every box is gray.
            blockPaint.setColor(i == length ? getCurrentTextColor() : BLOCK_COLOR);
            canvas.drawRect(blockRect, blockPaint);
            if (i < length) {
                // The start and end arguments draw just the i-th character, centered in its box.
                canvas.drawText(text, i, i + 1, left + size / 2f, baseline, textPaint);
            }
        }
    }

    public interface OnTextChangedListener {
        void onCodeChanged(CharSequence code);

        void onInputCompleted(CharSequence code);
    }
}

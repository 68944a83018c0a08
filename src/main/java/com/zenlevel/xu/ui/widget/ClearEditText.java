package com.zenlevel.xu.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框。The clear button is a separate view of the screen; this field tells the
 * listener after every text change whether there is text, so the screen can show or hide it.
 */
public class ClearEditText extends AppCompatEditText {

    private OnShowClearListener onShowClearListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onShowClearListener != null) {
            onShowClearListener.showClearEdit(text.length() > 0);
        }
    }

    public void setOnShowClearListener(OnShowClearListener onShowClearListener) {
        this.onShowClearListener = onShowClearListener;
    }

    public interface OnShowClearListener {
        /**
         * @param isShowClear true while the field holds text
         */
        void showClearEdit(boolean isShowClear);
    }
}

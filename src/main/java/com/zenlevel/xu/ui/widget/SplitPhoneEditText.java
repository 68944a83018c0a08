/*
 * Keeps a phone number field in 3-4-4 groups as the user types. After each edit the text is
 * rebuilt from its digits and written back, and the cursor is placed after the same number of
 * digits as before. The formatting flag stops that write-back from being formatted again. The
 * extended listener also hears focus changes and the formatted length, on top of the clear-button
 * callback from the parent.
 */
package com.zenlevel.xu.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 手机号输入框：按 3-4-4 分段显示，例如 "138 1234 5678"。At most 11 digits are kept, so a full
 * number is 13 characters. Besides the clear button, its listener hears the shown length and
 * the focus.
 */
public class SplitPhoneEditText extends ClearEditText {

    private static final int MAX_DIGITS = 11;

    private OnShowClearListener onShowClearListener;
    /**
     * True only while the watcher is replacing the text itself.
     */
    private boolean formatting;

    public SplitPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.replace below fires this watcher again; returning here stops that nested call
                // from formatting or notifying.
                if (formatting) {
                    return;
                }
                String formatted = split(s);
                // Text that is already formatted is left as is, so the cursor stays where the user
                // put it.
                if (!formatted.contentEquals(s)) {
                    // 光标按其前面的数字个数放回原位
                    int digitsBeforeCursor = countDigits(s, getSelectionEnd());
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    // For example, with "138 1234" and a 5 typed at the end, s is "138 12345" with
                    // the cursor at 9. Eight digits precede the cursor, the new text is "138 1234
                    // 5", and the cursor goes to 10.
                    setSelection(cursorAfterDigits(formatted, digitsBeforeCursor));
                }
                if (onShowClearListener != null) {
                    // Runs after any reformat, so count is the formatted length.
                    onShowClearListener.onTextChanged(s.length() > 0, s.length());
                }
            }
        });
    }

    /**
     * Keeps the first 11 digits and puts a space before the 4th and the 8th.
     */
    private static String split(CharSequence s) {
        // Every non-digit, including typed spaces, is dropped and the spaces are placed again.
        // Pasted "138-1234-5678-99" becomes "138 1234 5678".
        StringBuilder sb = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < s.length() && digits < MAX_DIGITS; i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                if (digits == 3 || digits == 7) {
                    sb.append(' ');
                }
                sb.append(c);
                digits++;
            }
        }
        return sb.toString();
    }

    /**
     * Counts the digits before position end; an end past the text stops at its length.
     */
    private static int countDigits(CharSequence s, int end) {
        int digits = 0;
        for (int i = 0; i < end && i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) {
                digits++;
            }
        }
        return digits;
    }

    /**
     * Returns the index just after the given number of digits, skipping spaces. A count of 0 gives
     * 0, and a count beyond the digits gives the text's length.
     */
    private static int cursorAfterDigits(String s, int digits) {
        int i = 0;
        while (i < s.length() && digits > 0) {
            if (s.charAt(i) != ' ') {
                digits--;
            }
            i++;
        }
        return i;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (onShowClearListener != null) {
            onShowClearListener.focusChange(focused);
        }
    }

    public void setOnShowClearListener(OnShowClearListener onShowClearListener) {
        // Taking the narrower listener type makes this an overload, not an override. Passing the
        // listener to the parent keeps the showClearEdit callback, and the copy here is used to
        // call the extra methods.
        super.setOnShowClearListener(onShowClearListener);
        this.onShowClearListener = onShowClearListener;
    }

    public interface OnShowClearListener extends ClearEditText.OnShowClearListener {
        void focusChange(boolean isFocus);

        /**
         * @param hasText whether the field holds text
         * @param count   the shown length including the spaces (13 for a full number)
         */
        void onTextChanged(boolean hasText, int count);
    }
}

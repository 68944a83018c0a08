/*
 * Builds and shows a small dialog entirely in code: a dark rounded panel with a spinner and an
 * optional white message, on a transparent window. Each instance holds at most one Dialog. show
 * closes the previous one first, and close dismisses it and drops the reference, so close may be
 * called more than once.
 */
package com.zenlevel.xu.ui.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加提示文字。同一时间只显示一个，再次 show 时先关掉上一个
 */
public class LoadingDialog {

    private Dialog dialog;

    public void show(Context context, String message, boolean cancelable) {
        // Closing first stops an earlier dialog from being left showing with no reference left to
        // dismiss it.
        close();
        float density = context.getResources().getDisplayMetrics().density;
        // dp values are multiplied by density by hand: 16dp padding, 100dp minimum width and 8dp
        // corners.
        int padding = (int) (16 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        content.addView(new ProgressBar(context));
        // A null or empty message shows the spinner alone.
        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(Color.WHITE);
            tvMessage.setPadding(0, padding / 2, 0, 0);
            content.addView(tvMessage);
        }

        dialog = new Dialog(context);
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            // The window background is transparent, so only the rounded panel is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        // The back key cancels the dialog only when cancelable is true; a touch outside never
        // does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void close() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Dropping the reference makes a later close do nothing.
            dialog = null;
        }
    }
}

/*
 * Shows one of several bottom or centered prompt dialogs from a single Dialog instance. Each show
 * method installs its own layout with setContentView, wires its buttons to a caller-supplied
 * listener, sizes and positions the shared window, then calls show, so a later show call replaces
 * the earlier content. The sex chooser keeps its four views in fields because updateSexSelection
 * rewrites them on every choice, while the other dialogs use local view lookups. Except for the
 * code explanation, the buttons only notify listeners and leave dismissing to the caller.
 */
package com.zenlevel.xu.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.local.ApplyAppointmentType;
import com.zenlevel.xu.ui.bean.local.SexType;
import com.zenlevel.xu.utils.StringUtil;
import com.zenlevel.xu.utils.UiUtils;

public class PromptDialog extends Dialog {
    public Context context;
    /**
     * Fetched during field initialization, which runs after the Dialog constructor, so it is this
     * dialog's window and every show method reuses it.
     */
    private Window window = getWindow();
    /**
     * These four are set only by showSexDialog; updateSexSelection dereferences them and so works
     * only after that method has run.
     */
    private TextView tvMale;
    private View ivMale;
    private TextView tvFemale;
    private View ivFemale;

    public PromptDialog(@NonNull Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        this.context = context;
    }

    public void showTwoButtonDialog(String content, TwoButtonListener listener) {
        // Empty cancel and confirm strings keep the button texts from the layout, and a null desc
        // hides the description line.
        showTwoButtonDialog(content, null, "", "", listener);
    }

    public void showTwoButtonDialog(String content, String desc, TwoButtonListener listener) {
        showTwoButtonDialog(content, desc, "", "", listener);
    }

    public void showTwoButtonDialog(String content, String cancel, String confirm, TwoButtonListener listener) {
        showTwoButtonDialog(content, null, cancel, confirm, listener);
    }

    public void showTwoButtonDialog(String content, String desc, String cancel, String confirm, TwoButtonListener listener) {
        setContentView(R.layout.dialog_two_button);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvDesc = (TextView) findViewById(R.id.tv_desc);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // TextUtils.isEmpty treats null and an empty string alike, so both hide the description.
        if (TextUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        // Centered, full width, as tall as the content. Back press and outside taps are both
        // disabled, so only the two buttons lead out, through the listener.
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
    }

    /**
     * Callbacks of the two-button dialog; no dismiss follows either of them here.
     */
    public interface TwoButtonListener {
        void onCancel();

        void onConfirm();
    }

    public void showSexDialog(SexType sex, SexSelectListener listener) {
        setContentView(R.layout.dialog_choose_sex);
        tvMale = (TextView) findViewById(R.id.tv_male);
        ivMale = (View) findViewById(R.id.iv_male);
        tvFemale = (TextView) findViewById(R.id.tv_female);
        ivFemale = (View) findViewById(R.id.iv_female);
        // Shows the caller's current choice before any tap.
        updateSexSelection(sex);
        findViewById(R.id.ll_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the marks first, so the sheet already reflects the tap when the listener
                // runs, even if the listener dismisses the dialog.
                updateSexSelection(SexType.Male);
                listener.onMaleSelected();
            }
        });
        findViewById(R.id.ll_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSexSelection(SexType.Female);
                listener.onFemaleSelected();
            }
        });
        // Cancel notifies the listener only; the sheet stays open unless the caller dismisses it
        // or the user taps outside.
        findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        // Slides from the bottom with the view_animation style over a transparent background. An
        // outside tap cancels it, and setCanceledOnTouchOutside(true) also makes it cancelable.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.view_animation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * Keeps exactly one option marked, or none: the chosen side's text is selected and its mark
     * visible while the other side is cleared, and any value other than Male or Female clears
     * both.
     */
    private void updateSexSelection(SexType sex) {
        switch (sex) {
            case Male:
                tvMale.setSelected(true);
                ivMale.setVisibility(View.VISIBLE);
                tvFemale.setSelected(false);
                ivFemale.setVisibility(View.GONE);
                break;
            case Female:
                tvMale.setSelected(false);
                ivMale.setVisibility(View.GONE);
                tvFemale.setSelected(true);
                ivFemale.setVisibility(View.VISIBLE);
                break;
            default:
                tvMale.setSelected(false);
                ivMale.setVisibility(View.GONE);
                tvFemale.setSelected(false);
                ivFemale.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Male and female choices report after the marks change; cancel only reports.
     */
    public interface SexSelectListener {
        void onMaleSelected();

        void onFemaleSelected();

        void onCancel();
    }


    /**
     * The only dialog here whose button dismisses it directly; no listener is involved.
     */
    public void showCodeExplainDialog() {
        setContentView(R.layout.dialog_code_explain);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
    }

    public void showApplySuccessDialog(ApplyAppointmentType type, ConfirmListener listener) {
        // If a type matches none of the cases, title and content stay empty.
        String title = "";
        String content = "";
        switch (type) {
            case AskPrice: {
                title = UiUtils.getString(R.string.title_success_ask_price);
                content = UiUtils.getString(R.string.content_success_ask_price);
                break;
            }
            case ApplyBuy: {
                title = UiUtils.getString(R.string.title_success_apply_buy);
                content = UiUtils.getString(R.string.content_success_apply_buy);
                break;
            }
            case TryTrain: {
                title = UiUtils.getString(R.string.title_success_try_train);
                content = UiUtils.getString(R.string.content_success_try_train);
                break;
            }
        }
        // The layout is set after the texts are chosen but before the lookups, since findViewById
        // searches the newly installed content.
        setContentView(R.layout.dialog_apply_appointment_success);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);

        tvTitle.setText(StringUtil.formatString(title));
        tvContent.setText(StringUtil.formatString(content));

        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        // Same fixed, non-cancelable centered layout as the two-button dialog.
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
    }

    /**
     * Loads imgUrl into the cover through the application's displayImage and shows name and
     * content after StringUtil.formatString; confirm only calls the listener.
     */
    public void showShareSuccessDialog(CustomApplication application, String imgUrl, String name, String content, final ConfirmListener listener) {
        setContentView(R.layout.dialog_motor_share_success);
        ImageView ivCover = (ImageView) findViewById(R.id.iv_cover);
        TextView tvMotorName = (TextView) findViewById(R.id.tv_motor_name);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);

        application.displayImage(imgUrl, ivCover);
        tvMotorName.setText(StringUtil.formatString(name));
        tvContent.setText(StringUtil.formatString(content));

        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
    }

    /**
     * Shared by the success dialogs; called when their single button is tapped.
     */
    public interface ConfirmListener {
        void onConfirm();
    }


}

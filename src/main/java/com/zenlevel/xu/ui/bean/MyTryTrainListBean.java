/*
 * A read-only item of the user's booking list: motor id, name, image and guide price, plus a
 * helper that builds a price label with the price in colour.
 */
package com.zenlevel.xu.ui.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zenlevel.xu.R;

/**
 * 我的预约（询价、试驾、购车）列表项
 */
public class MyTryTrainListBean {
    private int motor_id;
    private String motor_name;
    private String motor_img;
    private String retail_price; //指导价

    public int getMotor_id() {
        return motor_id;
    }

    public String getMotor_name() {
        return motor_name;
    }

    public String getMotor_img() {
        return motor_img;
    }

    /**
     * "指导价：" 加 "￥" 和指导价，价格部分用主题色。例如 "指导价：￥12800"，颜色覆盖 "￥12800"
     */
    public SpannableStringBuilder getEquipmentPrice(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("指导价：");
        // start is taken after the 4-character prefix, so it is 4. With retail_price "12800", end
        // is 4 + 1 + 5 = 10, and the span colours indexes 4 to 9.
        int start = builder.length();
        builder.append("￥");
        // A null price appends nothing, leaving only the currency sign coloured.
        builder.append(retail_price == null ? "" : retail_price);
        int end = builder.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the span
        // uncoloured.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}

/*
 * Holds one rental listing: brand, motor and rank ids, a hot flag, a name, a thumbnail and a
 * summary, plus money amounts kept as strings exactly as received. Three builder methods turn
 * those amounts into styled text. Each appends a fixed Chinese label, records the offsets around
 * the appended value, adds any suffix, then puts spans on the value alone. Callers pass a Context
 * so the highlight color can be read from resources. Each call returns a new builder and leaves
 * the bean unchanged.
 */
package com.zenlevel.xu.ui.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.zenlevel.xu.R;

public class HireItemBean {
    private int brand_id;
    /**
     * Integer flag read by isHot; only the value 1 counts as hot.
     */
    private int is_hot;
    private int rank_num;
    private int motor_id;
    /**
     * Money fields are strings that the text builders below append verbatim, so any formatting
     * must already be in the value.
     */
    private String first_payment;
    private String installments;
    private String motor_name;
    private String price_installments;
    private String pv;
    private String retail_price;
    private String thumb_img;
    private String summary;

    public int getMotor_id() {
        return motor_id;
    }

    public void setMotor_id(int motor_id) {
        this.motor_id = motor_id;
    }

    public String getMotor_name() {
        return motor_name;
    }

    public void setMotor_name(String motor_name) {
        this.motor_name = motor_name;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getIs_hot() {
        return is_hot;
    }


    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getInstallments() {
        return installments;
    }

    public void setInstallments(String installments) {
        this.installments = installments;
    }

    public String getFirst_payment() {
        return first_payment;
    }

    public void setFirst_payment(String first_payment) {
        this.first_payment = first_payment;
    }

    public String getPrice_installments() {
        return price_installments;
    }

    public void setPrice_installments(String price_installments) {
        this.price_installments = price_installments;
    }

    public int getRank_num() {
        return rank_num;
    }

    public void setRank_num(int rank_num) {
        this.rank_num = rank_num;
    }

    /**
     * Any value other than 1, including the default 0, gives false.
     */
    public boolean isHot() {
        return is_hot == 1;
    }

    /**
     * Builds 首付租金 (down-payment rent) + first_payment + 元 (yuan). For first_payment "2999" the
     * text is 首付租金2999元, start is 4 and end is 8, so only 2999 is made bold, colored with
     * color_ff4a00 and sized 18dip.
     */
    public SpannableStringBuilder getFirstRentString(Context context){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        spannableStringBuilder.append("首付租金");
        // Offsets are read after each append so the spans cover the value whatever its length; the
        // label and the 元 suffix stay unstyled.
        int start=spannableStringBuilder.length();
        spannableStringBuilder.append(first_payment);
        int end=spannableStringBuilder.length();
        spannableStringBuilder.append("元");
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true argument makes 18 a size in density-independent pixels, not raw pixels.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(18,true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Prefixes retail_price with the one-character ￥ sign and enlarges only the number to 17dip.
     * For "12800" the result is ￥12800 with the span from 1 to 6, and no unit suffix follows.
     */
    public SpannableStringBuilder getTotalPriceString(Context context){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        spannableStringBuilder.append("￥");
        int start=spannableStringBuilder.length();
        spannableStringBuilder.append(retail_price);
        int end=spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(17,true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Builds 月租 (monthly rent) + price_installments + 元. For "450" the value spans 2 to 5 and gets
     * only the color_ff4a00 foreground, without the bold or size change used for the down payment.
     */
    public SpannableStringBuilder getMonthlyRentString(Context context){
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        spannableStringBuilder.append("月租");
        int start=spannableStringBuilder.length();
        spannableStringBuilder.append(price_installments);
        int end=spannableStringBuilder.length();
        spannableStringBuilder.append("元");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}

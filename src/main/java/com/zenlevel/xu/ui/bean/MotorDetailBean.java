/*
 * Holds the vehicle detail response: prices and names, ids, counts, a media album map, a model
 * list, comment users and images, and a dealer list, mostly mapped field by field. Four helpers
 * derive view data from that state. getBanners filters the album map down to image paths, and
 * getMerchantCount builds a styled dealer label from merchant_count. isCollected and isExistModel
 * turn raw fields into booleans. Prices here are strings while the installment figures are ints,
 * unlike the string installment fields of HireItemBean.
 */
package com.zenlevel.xu.ui.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zenlevel.xu.R;
import com.zenlevel.xu.ui.bean.local.MediaType;
import com.zenlevel.xu.ui.bean.local.UseType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 车型详情页接口
 *
 */

public class MotorDetailBean {
    /**
     * Price fields are strings passed through unchanged; no numeric parsing happens in this class.
     */
    private String retail_price;
    private String max_price;
    private String min_price;
    private String motor_img;
    private String motor_name;
    private String motor_series_name;
    private String motor_type_name;
    private int sales_status;
    private int motor_id;
    private int motor_type_id;
    private int motor_series_id;
    private int motor_volume;
    private int view_num;
    /**
     * Favorite flag read by isCollected; only 1 means collected.
     */
    private int is_favorite;
    /**
     * Count shown by getMerchantCount. It is stored separately and is not derived from
     * merchant_list.size(), so the two can differ.
     */
    private int merchant_count;
    /**
     * Held as an int as received; no conversion to a date is done here.
     */
    private int created_at;
    private String motor_sn;
    private List<String> comment_album_list;
    private List<MotorModelBean> model_list;
    /**
     * Media grouped by a string key; getBanners reads only the entries under
     * UseType.Album.getType().
     */
    private Map<String, List<EquipmentAlbumBean>> album_list;
    private List<CommenterBean> comment_user_list;
    /**
     * Declared as the concrete ArrayList type, which the getter and setter also use.
     */
    private ArrayList<MotorMerchantBean> merchant_list;
    /**
     * Stored independently of comment_user_list; nothing here keeps the two in step.
     */
    private int comment_user_count;
    private String service_tel;
    private String brand_name;
    private int brand_id;
    private String brand_logo;
    private int installments;
    private int first_payment;
    private int price_installments;
    private String content;

    public int getMotor_id() {
        return motor_id;
    }

    public void setMotor_id(int motor_id) {
        this.motor_id = motor_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public int getMotor_type_id() {
        return motor_type_id;
    }

    public void setMotor_type_id(int motor_type_id) {
        this.motor_type_id = motor_type_id;
    }

    public int getMotor_series_id() {
        return motor_series_id;
    }

    public void setMotor_series_id(int motor_series_id) {
        this.motor_series_id = motor_series_id;
    }

    public String getMotor_name() {
        return motor_name;
    }

    public void setMotor_name(String motor_name) {
        this.motor_name = motor_name;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public int getSales_status() {
        return sales_status;
    }

    public void setSales_status(int sales_status) {
        this.sales_status = sales_status;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMotor_img() {
        return motor_img;
    }

    public void setMotor_img(String motor_img) {
        this.motor_img = motor_img;
    }

    public int getMotor_volume() {
        return motor_volume;
    }

    public void setMotor_volume(int motor_volume) {
        this.motor_volume = motor_volume;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public int getFirst_payment() {
        return first_payment;
    }

    public void setFirst_payment(int first_payment) {
        this.first_payment = first_payment;
    }

    public int getPrice_installments() {
        return price_installments;
    }

    public void setPrice_installments(int price_installments) {
        this.price_installments = price_installments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMotor_sn() {
        return motor_sn;
    }

    public void setMotor_sn(String motor_sn) {
        this.motor_sn = motor_sn;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getMotor_type_name() {
        return motor_type_name;
    }

    public void setMotor_type_name(String motor_type_name) {
        this.motor_type_name = motor_type_name;
    }

    public String getMotor_series_name() {
        return motor_series_name;
    }

    public void setMotor_series_name(String motor_series_name) {
        this.motor_series_name = motor_series_name;
    }

    public Map<String, List<EquipmentAlbumBean>> getAlbum_list() {
        return album_list;
    }

    public void setAlbum_list(Map<String, List<EquipmentAlbumBean>> album_list) {
        this.album_list = album_list;
    }


    public List<MotorModelBean> getModel_list() {
        return model_list;
    }

    public void setModel_list(List<MotorModelBean> model_list) {
        this.model_list = model_list;
    }

    public ArrayList<MotorMerchantBean> getMerchant_list() {
        return merchant_list;
    }

    public void setMerchant_list(ArrayList<MotorMerchantBean> merchant_list) {
        this.merchant_list = merchant_list;
    }

    public int getMerchant_count() {
        return merchant_count;
    }

    public void setMerchant_count(int merchant_count) {
        this.merchant_count = merchant_count;
    }

    public int getComment_user_count() {
        return comment_user_count;
    }

    public void setComment_user_count(int comment_user_count) {
        this.comment_user_count = comment_user_count;
    }

    public List<CommenterBean> getComment_user_list() {
        return comment_user_list;
    }

    public void setComment_user_list(List<CommenterBean> comment_user_list) {
        this.comment_user_list = comment_user_list;
    }

    public List<String> getComment_album_list() {
        return comment_album_list;
    }

    public void setComment_album_list(List<String> comment_album_list) {
        this.comment_album_list = comment_album_list;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    /**
     * Returns image file paths from the album group in list order. For an album of an image, a
     * non-image entry and another image, the result holds two paths. It is always a new list,
     * empty rather than null when album_list is null, empty or lacks the album key.
     */
    public List<String> getBanners() {
        List<String> banners = new ArrayList<>();
        // All three checks must pass before get is called; otherwise the empty list is returned as
        // is.
        if (album_list != null && !album_list.isEmpty() && album_list.containsKey(UseType.Album.getType())) {
            List<EquipmentAlbumBean> albums = album_list.get(UseType.Album.getType());
            for (EquipmentAlbumBean album : albums) {
                // Only entries whose media type is MediaType.Image are kept; all others are
                // skipped.
                if (album.getMediaType() == MediaType.Image) {
                    banners.add(album.getFile_path());
                }
            }
        }
        return banners;
    }

    /**
     * Builds 查看全部 (view all) + merchant_count + 家在售经销商 (dealers selling it). With merchant_count
     * 12 the text is 查看全部12家在售经销商, start is 4 and end is 6, so only "12" takes the color_ff4a00
     * foreground. A count of 0 still yields a full label with 0 highlighted.
     */
    public SpannableStringBuilder getMerchantCount(Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("查看全部");
        int start = spannableStringBuilder.length();
        // String.valueOf turns the int into digits, so their count, not a fixed width, sets the
        // span end.
        spannableStringBuilder.append(String.valueOf(merchant_count));
        int end = spannableStringBuilder.length();
        spannableStringBuilder.append("家在售经销商");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4a00)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public boolean isCollected() {
        // Only the value 1 counts; 0 or any other integer reads as not collected.
        return is_favorite == 1;
    }

    /**
     * True only when model_list is non-null and holds at least one model, so callers can skip
     * model UI on a null or empty list.
     */
    public boolean isExistModel() {
        if (model_list == null || model_list.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }
}

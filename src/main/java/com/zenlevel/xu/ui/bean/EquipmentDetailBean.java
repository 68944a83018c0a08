/*
 * Parsed goods detail that also derives display values. getBanners picks image paths from the
 * album map. getPriceDefiniteValue finds the price for a chosen pair of attribute ids, and
 * getPriceRange finds the lowest and highest package prices. Both price-text methods format
 * through appendPrice, which builds a "¥" string with a size span. The only setter is
 * setIs_favorite, whose value isCollected reads.
 */
package com.zenlevel.xu.ui.bean;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.zenlevel.xu.ui.bean.local.MediaType;
import com.zenlevel.xu.ui.bean.local.UseType;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 装备详情
 */
public class EquipmentDetailBean {
    private int goods_id;
    private String goods_name;
    private String thumb_img;
    private String shop_price; //售价，没有规格包时显示
    private int view_num; //热度
    private int is_favorite; //是否已收藏:1是;0否
    private String service_tel; //客服电话
    private String content; //详情（HTML）
    /**
     * 以 UseType 的类型字符串为键，getBanners 只读取 UseType.Album
     */
    private Map<String, List<EquipmentAlbumBean>> album_list;
    private List<EquipmentAttrBean> attr_list; //规格属性
    private List<EquipmentSizeBean> size_list; //尺寸
    /**
     * 规格包：每个规格组合（attr_id_1、attr_id_2）的价格
     */
    private List<EquipmentPackageBean> package_list;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public int getView_num() {
        return view_num;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getContent() {
        return content;
    }

    public List<EquipmentAttrBean> getAttr_list() {
        return attr_list;
    }

    public List<EquipmentSizeBean> getSize_list() {
        return size_list;
    }

    /**
     * 只有 1 表示已收藏
     */
    public boolean isCollected() {
        return is_favorite == 1;
    }

    public boolean isExistAttr() {
        return attr_list != null && !attr_list.isEmpty();
    }

    public boolean isExistSize() {
        return size_list != null && !size_list.isEmpty();
    }

    /**
     * 可选的规格数，即规格包的个数
     */
    public int getSpecNum() {
        // A null package_list counts as zero specs.
        return package_list == null ? 0 : package_list.size();
    }

    /**
     * 与 MotorDetailBean 相同：取相册中 UseType.Album 下的图片，按原顺序返回。每次返回新的列表，不为 null
     */
    public List<String> getBanners() {
        List<String> banners = new ArrayList<>();
        // The containsKey check ensures get returns a list before the loop iterates it.
        if (album_list != null && !album_list.isEmpty() && album_list.containsKey(UseType.Album.getType())) {
            List<EquipmentAlbumBean> albums = album_list.get(UseType.Album.getType());
            for (EquipmentAlbumBean album : albums) {
                // Non-image entries are skipped. For example, an album [image a, other b, image c]
                // yields [a, c].
                if (album.getMediaType() == MediaType.Image) {
                    banners.add(album.getFile_path());
                }
            }
        }
        return banners;
    }

    /**
     * 选定规格（attr_id_1、attr_id_2）的价格：取第一个两个属性都相同的规格包的价格，
     * 没有对应的规格包时为售价 shop_price
     */
    public String getPriceDefiniteValue(int attrId1, int attrId2) {
        if (package_list != null) {
            for (EquipmentPackageBean packageBean : package_list) {
                // Both ids must match. The first matching package wins, so with packages
                // (1,2,"99") and (1,3,"120"), a call with (1,3) returns "120" and a call with
                // (2,2) falls through to shop_price.
                if (packageBean.getAttr_id_1() == attrId1 && packageBean.getAttr_id_2() == attrId2) {
                    return packageBean.getPackage_price();
                }
            }
        }
        return shop_price;
    }

    /**
     * 选定规格的价格文字，如 "¥99.50"，整数部分和小数点为 18sp
     */
    public SpannableStringBuilder getPriceDefinite(int attrId1, int attrId2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendPrice(builder, getPriceDefiniteValue(attrId1, attrId2), 18);
        return builder;
    }

    /**
     * 价格区间文字：规格包的最低价到最高价，如 "¥99.00-¥199.00"；最低价与最高价相同时只显示一个价格，
     * 没有规格包时显示售价。每个价格的整数部分和小数点为 textSize（sp）
     */
    public SpannableStringBuilder getPriceRange(int textSize) {
        String minPrice = null;
        String maxPrice = null;
        if (package_list != null) {
            for (EquipmentPackageBean packageBean : package_list) {
                String price = packageBean.getPackage_price();
                // Blank prices are skipped, so they never become the minimum or maximum.
                if (StringUtil.isBlank(price)) {
                    continue;
                }
                // Prices are ordered by the sign of StringUtil.getResult's subtraction rather than
                // by string comparison. For "199", "99", "150" this gives min "99" and max "199".
                // Strict comparisons keep the earlier of two equal prices.
                if (minPrice == null || StringUtil.getResult(price, minPrice, StringUtil.CalculateType.Subtract, false) < 0) {
                    minPrice = price;
                }
                if (maxPrice == null || StringUtil.getResult(price, maxPrice, StringUtil.CalculateType.Subtract, false) > 0) {
                    maxPrice = price;
                }
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // minPrice stays null when package_list is null, empty or all blank. maxPrice is set in
        // the same pass, so it is non-null whenever minPrice is.
        if (minPrice == null) {
            appendPrice(builder, shop_price, textSize);
        } else {
            appendPrice(builder, minPrice, textSize);
            // A single price is shown when every package costs the same. For example, all "99.00"
            // gives "¥99.00", with no dash.
            if (StringUtil.getResult(maxPrice, minPrice, StringUtil.CalculateType.Subtract, false) > 0) {
                builder.append("-");
                appendPrice(builder, maxPrice, textSize);
            }
        }
        return builder;
    }

    /**
     * 追加 "¥" 和保留两位小数（直接舍去）的价格，整数部分和小数点设为 textSize（sp），"¥" 和两位小数保持原大小
     */
    private void appendPrice(SpannableStringBuilder builder, String price, int textSize) {
        builder.append("¥");
        // The span starts after "¥", so the currency sign keeps the base text size.
        int tempBefore = builder.length();
        builder.append(StringUtil.formatString(StringUtil.mathRoundDown(price, 2)));
        int tempAfter = builder.length();
        // The span ends two characters before the end, leaving the two decimal digits at base
        // size. For "¥99.50", tempBefore=1 and tempAfter=6, so [1,4) covers "99." at textSize. If
        // the appended text is two characters or fewer, the end is clamped to the start and the
        // span is empty.
        builder.setSpan(new AbsoluteSizeSpan(textSize, true), tempBefore, tempAfter - 2 > tempBefore ? tempAfter - 2 : tempBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

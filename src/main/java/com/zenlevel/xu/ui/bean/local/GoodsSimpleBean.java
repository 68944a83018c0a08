/*
 * Holds one ordered product for an after-sales request, together with what the user has entered
 * for it. That covers text, images picked locally, strings for images already uploaded, and a flag
 * that editing began. Helper checks compare the local and uploaded image lists to decide whether
 * an upload is still needed and whether anything was filled in. The whole state, both lists
 * included, is passed as a Parcelable.
 */
package com.zenlevel.xu.ui.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;

/**
 * 描述	    简要商品(订单-申请售后)
 */
public class GoodsSimpleBean implements Parcelable {

    private int order_id; //订单id
    private int goods_id; //商品id
    private String thumb_img; //商品缩略图
    private String goods_name; //商品名称
    private String specParams; //规格
    private String content;  //文本内容
    /**
     * Both lists start empty, but the setters can replace them with null, which is why every check
     * below tests for null first.
     */
    private ArrayList<String> albumLocal = new ArrayList<>();  //本地图片
    private ArrayList<String> albumUploaded = new ArrayList<>();  //已上传图片
    /**
     * Only stored and parcelled here; no check in this class reads it.
     */
    private boolean isHasStartEdit;  //是否开始编辑过

    public GoodsSimpleBean() {
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSpecParams() {
        return specParams;
    }

    public void setSpecParams(String specParams) {
        this.specParams = specParams;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getAlbumLocal() {
        return albumLocal;
    }

    public void setAlbumLocal(ArrayList<String> albumLocal) {
        this.albumLocal = albumLocal;
    }

    public ArrayList<String> getAlbumUploaded() {
        return albumUploaded;
    }

    public void setAlbumUploaded(ArrayList<String> albumUploaded) {
        this.albumUploaded = albumUploaded;
    }

    public boolean isHasStartEdit() {
        return isHasStartEdit;
    }

    public void setHasStartEdit(boolean hasStartEdit) {
        isHasStartEdit = hasStartEdit;
    }

    /**
     * 是否需要网络上传
     * 存在本地图片,且已上传图片不存在或与本地图片数目不相等
     */
    public boolean isNeedUpload() {
        // Compares only the list sizes, not their contents. With 3 local and 2 uploaded images an
        // upload is needed, with 3 and 3 none is, and with no local images none is, whatever was
        // uploaded.
        return isExistLocalAlbum() && (albumUploaded == null || albumUploaded.isEmpty() || albumUploaded.size() != albumLocal.size());
    }

    /**
     * 是否存在本地图片
     */
    public boolean isExistLocalAlbum() {
        return albumLocal != null && !albumLocal.isEmpty();
    }

    /**
     * 是否存在已经上传图片
     */
    public boolean isExistUploadAlbum() {
        return albumUploaded != null && !albumUploaded.isEmpty();
    }

    /**
     * 是否存在文本内容
     */
    public boolean isExistContent() {
        return !StringUtil.isBlank(content);
    }

    /**
     * 是否有内容填充
     * 文本内容或者图片不为空
     */
    public boolean isHasFillContent() {
        // Counts local images only, so uploaded images alone with blank text give false.
        return (albumLocal != null && !albumLocal.isEmpty()) || !StringUtil.isBlank(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order_id);
        dest.writeInt(this.goods_id);
        dest.writeString(this.thumb_img);
        dest.writeString(this.goods_name);
        dest.writeString(this.specParams);
        dest.writeString(this.content);
        // The lists are written as string lists and read back with createStringArrayList, and the
        // flag as one byte; the parcel constructor must keep this exact order.
        dest.writeStringList(this.albumLocal);
        dest.writeStringList(this.albumUploaded);
        dest.writeByte(this.isHasStartEdit ? (byte) 1 : (byte) 0);
    }

    protected GoodsSimpleBean(Parcel in) {
        this.order_id = in.readInt();
        this.goods_id = in.readInt();
        this.thumb_img = in.readString();
        this.goods_name = in.readString();
        this.specParams = in.readString();
        this.content = in.readString();
        this.albumLocal = in.createStringArrayList();
        this.albumUploaded = in.createStringArrayList();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.isHasStartEdit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GoodsSimpleBean> CREATOR = new Parcelable.Creator<GoodsSimpleBean>() {
        @Override
        public GoodsSimpleBean createFromParcel(Parcel source) {
            return new GoodsSimpleBean(source);
        }

        @Override
        public GoodsSimpleBean[] newArray(int size) {
            return new GoodsSimpleBean[size];
        }
    };
}

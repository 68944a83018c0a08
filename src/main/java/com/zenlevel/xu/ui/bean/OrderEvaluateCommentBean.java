/*
 * A review attached to an order's goods: author, text, images and review time, read through
 * getters. It is Parcelable so it can be passed between screens.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单商品的评价内容，id 大于 0 时表示已评价
 */
public class OrderEvaluateCommentBean implements Parcelable {
    private int id;
    private String nickname;
    private String avatar;
    private String content;
    private List<String> album; //图片地址
    private long updated_at; //评价时间，单位秒

    /**
     * Callers tell reviewed items from unreviewed ones by this value. An id of 0 or below, which
     * is the int default, means no review yet.
     */
    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public List<String> getAlbum() {
        return album;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, nickname, avatar, content, album, updated_at, mirrored by the
        // constructor below. The long must stay a writeLong/readLong pair.
        dest.writeInt(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        // A null album is written as a marker and comes back as null, not as an empty list.
        dest.writeStringList(this.album);
        dest.writeLong(this.updated_at);
    }

    protected OrderEvaluateCommentBean(Parcel in) {
        this.id = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.content = in.readString();
        this.album = in.createStringArrayList();
        this.updated_at = in.readLong();
    }

    public static final Creator<OrderEvaluateCommentBean> CREATOR = new Creator<OrderEvaluateCommentBean>() {
        @Override
        public OrderEvaluateCommentBean createFromParcel(Parcel source) {
            return new OrderEvaluateCommentBean(source);
        }

        @Override
        public OrderEvaluateCommentBean[] newArray(int size) {
            return new OrderEvaluateCommentBean[size];
        }
    };
}

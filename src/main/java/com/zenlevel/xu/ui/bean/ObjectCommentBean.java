/*
 * A comment under an object, carrying author, text, motor name, creation time, images and like
 * state. Like count and like flag have setters so one item can be updated in place, and
 * isHasPraise reads the flag back. The class is Parcelable so a comment can be passed to another
 * screen and rebuilt there.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 对象（装备、车主分享等）下的评论
 */
public class ObjectCommentBean implements Parcelable {
    private int id;
    private int object_id;
    private String nickname;
    private String avatar;
    private String content;
    private String motor_name; //分享所属的车型
    private long created_at; //发布时间，单位秒
    private List<String> album; //图片地址
    private int like_num;
    private int is_like; //是否已点赞:1是;0否

    public int getId() {
        return id;
    }

    public int getObject_id() {
        return object_id;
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

    public String getMotor_name() {
        return motor_name;
    }

    public long getCreated_at() {
        return created_at;
    }

    public List<String> getAlbum() {
        return album;
    }

    public int getLike_num() {
        return like_num;
    }

    /**
     * These setters change only this object. Nothing here updates a list, a view or the server.
     */
    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    /**
     * 第一张图片，没有图片时为 null
     */
    public String getFirstImage() {
        return album != null && !album.isEmpty() ? album.get(0) : null;
    }

    /**
     * 只有 1 表示已点赞
     */
    public boolean isHasPraise() {
        return is_like == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values are written in this order: id, object_id, nickname, avatar, content,
        // motor_name, created_at, album, like_num, is_like. The Parcel constructor reads the same
        // sequence, so both sides must change together.
        dest.writeInt(this.id);
        dest.writeInt(this.object_id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeString(this.motor_name);
        // created_at is a long, so it must stay a writeLong paired with readLong. An int write
        // here would shift every later field.
        dest.writeLong(this.created_at);
        // writeStringList accepts a null album, and createStringArrayList in the constructor then
        // returns null, so null survives the round trip.
        dest.writeStringList(this.album);
        dest.writeInt(this.like_num);
        dest.writeInt(this.is_like);
    }

    protected ObjectCommentBean(Parcel in) {
        this.id = in.readInt();
        this.object_id = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.content = in.readString();
        this.motor_name = in.readString();
        this.created_at = in.readLong();
        this.album = in.createStringArrayList();
        this.like_num = in.readInt();
        this.is_like = in.readInt();
    }

    public static final Creator<ObjectCommentBean> CREATOR = new Creator<ObjectCommentBean>() {
        @Override
        public ObjectCommentBean createFromParcel(Parcel source) {
            return new ObjectCommentBean(source);
        }

        @Override
        public ObjectCommentBean[] newArray(int size) {
            return new ObjectCommentBean[size];
        }
    };
}

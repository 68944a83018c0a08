/*
 * Holds one album entry, a numeric media type and a file path, and carries it between Android
 * components as a Parcelable. The raw int stays as stored; getMediaType maps it to a MediaType on
 * each call, and the parcel writes the int and then the path, which the Parcel constructor reads
 * back in that same order.
 */
package com.zenlevel.xu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlevel.xu.ui.bean.local.MediaType;

public class EquipmentAlbumBean implements Parcelable {
    /**
     * media_type : 1
     */

    private int media_type;
    private String file_path;

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    /**
     * Converts the stored int on every call instead of caching it, so a later setMedia_type shows
     * up here at once.
     */
    public MediaType getMediaType() {
        return MediaType.getTypeByValue(media_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.media_type);
        dest.writeString(this.file_path);
    }

    public EquipmentAlbumBean() {
    }

    protected EquipmentAlbumBean(Parcel in) {
        this.media_type = in.readInt();
        this.file_path = in.readString();
    }

    public static final Creator<EquipmentAlbumBean> CREATOR = new Creator<EquipmentAlbumBean>() {
        @Override
        public EquipmentAlbumBean createFromParcel(Parcel source) {
            return new EquipmentAlbumBean(source);
        }

        @Override
        public EquipmentAlbumBean[] newArray(int size) {
            return new EquipmentAlbumBean[size];
        }
    };
}

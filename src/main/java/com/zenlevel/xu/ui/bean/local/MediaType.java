/*
 * Maps the upload media kinds to integer codes, with Image at 1 and Video at 2.
 */
package com.zenlevel.xu.ui.bean.local;

import android.support.annotation.Nullable;

/**
 * 上传的文件类型
 */
 
public enum MediaType {
    Image(1),
    Video(2);

    private int type;

    MediaType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Scans values() for a matching code; any unknown code, such as 0 or 3, falls back to Image.
     */
    @Nullable
    public static MediaType getTypeByValue(int type) {
        for (MediaType mediaType : values()) {
            if (type == mediaType.getType()) {
                return mediaType;
            }
        }
        return Image;
    }
}

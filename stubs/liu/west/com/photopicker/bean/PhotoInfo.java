// 替身（stand-in）：代替图片选择库 liu.west.com.photopicker 的图片信息 bean：相册选中的一张图片。
package liu.west.com.photopicker.bean;

import java.io.Serializable;

public class PhotoInfo implements Serializable {

    private final String path;

    public PhotoInfo(String path) {
        this.path = path;
    }

    /**
     * 图片文件的绝对路径
     */
    public String getPath() {
        return path;
    }
}

// 替身（stand-in）：代替图片选择库 liu.west.com.photopicker 的选图结果读取：从返回的 Intent 里取相册选中的
// 图片列表（from_local 为 true 时）或拍照得到的图片路径。
package liu.west.com.photopicker.utils;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import liu.west.com.photopicker.bean.PhotoInfo;

public class PickResultUtil {

    public static final String EXTRA_FROM_LOCAL = "from_local";
    public static final String EXTRA_PHOTO_LIST = "photo_list";
    public static final String EXTRA_PHOTO_PATH = "photo_path";

    /**
     * 相册选中的图片，没有时为空列表
     */
    @SuppressWarnings("unchecked")
    public static List<PhotoInfo> getPhotoList(Intent data) {
        List<PhotoInfo> list = (List<PhotoInfo>) data.getSerializableExtra(EXTRA_PHOTO_LIST);
        return list != null ? list : new ArrayList<PhotoInfo>();
    }

    /**
     * 拍照得到的图片路径
     */
    public static String getPhotoPath(Intent data) {
        return data.getStringExtra(EXTRA_PHOTO_PATH);
    }
}

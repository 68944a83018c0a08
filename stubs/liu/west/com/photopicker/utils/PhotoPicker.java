// 替身（stand-in）：代替图片选择库 liu.west.com.photopicker 的选图入口：打开选图界面（替身 PickerActivity，
// 代替设备的相机和相册），结果按请求码回到调用界面的 onActivityResult，由 PickResultUtil 读出。
package liu.west.com.photopicker.utils;

import android.app.Activity;
import android.content.Intent;

import liu.west.com.photopicker.PickerActivity;

public class PhotoPicker {

    public static final String EXTRA_MULTI_SELECT = "multi_select";
    public static final String EXTRA_CAMERA_FILE = "camera_file";
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_CROP = "crop";

    /**
     * @param multiSelect 可否多选
     * @param cameraFile  拍照（或裁剪）结果写入的文件路径
     * @param maxCount    最多选几张
     * @param crop        是否裁成正方形
     */
    public static void start(Activity activity, int requestCode, boolean multiSelect, String cameraFile,
                             int maxCount, boolean crop) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(EXTRA_MULTI_SELECT, multiSelect);
        intent.putExtra(EXTRA_CAMERA_FILE, cameraFile);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(EXTRA_CROP, crop);
        activity.startActivityForResult(intent, requestCode);
    }
}

// 替身（stand-in）：代替图片选择库 liu.west.com.photopicker 的存储目录类（应用只以混淆名 storage.b 调用它，
// 名字保持调用处的写法）：读写图片选择库存放文件（压缩图等）的目录。
package liu.west.com.photopicker.storage;

import android.content.Context;
import android.os.Environment;

public class b {

    private static String storageDir;

    /**
     * 存储目录：设置过就是设置的目录，否则是外部存储根目录
     */
    public static String a(Context context) {
        if (storageDir != null) {
            return storageDir;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 设置存储目录
     */
    public static void a(Context context, String dir) {
        storageDir = dir;
    }
}

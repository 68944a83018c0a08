// 替身（stand-in）：代替图片选择库 liu.west.com.photopicker 的文件工具：压缩图的输出文件、文件扩展名
// （扩展名方法的名字 b 保持调用处的写法）。
package liu.west.com.photopicker.utils;

import java.io.File;

import liu.west.com.photopicker.storage.b;

public class FileUtil {

    /**
     * 给一张图片的压缩结果取输出文件：存储目录下，原文件名加时间，扩展名 jpg
     */
    public static File getOutputFile(String path) {
        File dir = new File(b.a(l.context));
        dir.mkdirs();
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 文件扩展名（不含点），例如 /a/b/c.jpg 得到 jpg；没有扩展名时为空串
     */
    public static String b(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}

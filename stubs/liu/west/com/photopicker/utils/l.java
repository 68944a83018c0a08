// 替身（stand-in）：代替图片选择库 liu.west.com.photopicker 的全局初始化类（应用只以混淆名 utils.l 调用它，
// 名字保持调用处的写法）：记下应用上下文，供存储目录和压缩输出文件使用。
package liu.west.com.photopicker.utils;

import android.content.Context;

public class l {

    static Context context;

    /**
     * 初始化：记下应用上下文
     */
    public static void a(Context context) {
        l.context = context.getApplicationContext();
    }
}

/*
 * Builds the strings several screens need: a full picture address from the relative path the
 * server returns, a complete HTML page around a rich-text fragment, and a timestamped path for a
 * camera photo in the app's cache directory. The methods share only the fixed picture host
 * constant.
 */
package com.zenlevel.xu.utils;

import com.zenlevel.xu.base.CustomApplication;

import java.io.File;

/**
 * 通用工具类
 */
public class CommonUtil {

    /**
     * 图片服务器地址，接口返回的相对路径拼在它后面
     */
    private static final String MEDIA_HOST = "http://media.example/";

    /**
     * 图片地址：已是完整地址（http/https）或为空时原样返回，否则补上图片服务器地址
     */
    public static String getAbsolutePath(String url) {
        if (StringUtil.isBlank(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // A leading slash is dropped so it does not double the host's trailing slash: "/a/b.jpg"
        // and "a/b.jpg" both give the host followed by "a/b.jpg".
        return MEDIA_HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * 把接口返回的富文本片段包成完整网页，图片宽度不超过屏幕
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + StringUtil.formatString(bodyHTML) + "</body></html>";
    }

    /**
     * 拍照用的临时文件路径（应用缓存目录下，按时间命名）
     */
    public static String tempFile() {
        // getExternalCacheDir() returns null when shared storage is not available, and the
        // internal cache directory is used instead.
        File dir = CustomApplication.getAppContext().getExternalCacheDir();
        if (dir == null) {
            dir = CustomApplication.getAppContext().getCacheDir();
        }
        return new File(dir, "temp_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}

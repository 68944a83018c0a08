/*
 * Inflates a whole byte array in gzip or zlib framing and decodes the result as UTF-8. Both public
 * methods use one shared read loop, which closes the stream.
 */
package com.zenlevel.xu.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * 响应体解压（gzip / zlib），结果按 UTF-8 转成字符串
 */
public class ZipHelper {

    public static String decompressForGzip(byte[] compressed) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(compressed)));
    }

    public static String decompressToStringForZlib(byte[] compressed) throws IOException {
        // InflaterInputStream expects a zlib header, so gzip or raw deflate bytes fail here with
        // an IOException.
        return readAll(new InflaterInputStream(new ByteArrayInputStream(compressed)));
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}

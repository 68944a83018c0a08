/*
 * Reads a whole assets file into memory and passes it to the listener as UTF-8 text, on the thread
 * that calls readAssets.
 */
package com.zenlevel.xu.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的文本文件
 */
public class LocalFileReader {

    /**
     * 读出整个文件（UTF-8）后交给 listener；读取失败时不回调
     */
    public void readAssets(Context context, String fileName, ReadListener listener) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 only at end of stream. Each pass copies only the len bytes just
            // read, so a short final read adds no stale bytes from the buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            listener.complete(out.toString("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // in stays null when open() throws, so close is only tried on a stream that was
            // opened.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface ReadListener {
        void complete(String content);
    }
}

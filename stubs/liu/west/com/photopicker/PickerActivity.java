// 替身（stand-in）：代替设备的相机和相册（图片选择库 liu.west.com.photopicker 的选图界面）。没有界面：
// 从系统属性 photopicker.dir 指定的文件夹里按文件名顺序取图片（jpg/jpeg/png/webp），当作用户在相册里选中的图片；
// 系统属性 photopicker.source=camera 时当作拍照，把第一张图片写到调用方给的拍照文件里。要求裁剪时把图片
// 居中裁成正方形写到同一个文件里。结果以 RESULT_OK 交回调用界面；文件夹里没有图片时以 RESULT_CANCELED 结束、不带数据。
package liu.west.com.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import liu.west.com.photopicker.bean.PhotoInfo;
import liu.west.com.photopicker.utils.PhotoPicker;
import liu.west.com.photopicker.utils.PickResultUtil;

public class PickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        boolean camera = "camera".equals(System.getProperty("photopicker.source"));
        boolean crop = request.getBooleanExtra(PhotoPicker.EXTRA_CROP, false);
        int maxCount = camera || crop || !request.getBooleanExtra(PhotoPicker.EXTRA_MULTI_SELECT, false)
                ? 1 : request.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1);
        List<File> pictures = listPictures(System.getProperty("photopicker.dir"));

        ArrayList<PhotoInfo> picked = new ArrayList<>();
        try {
            for (int i = 0; i < pictures.size() && i < maxCount; i++) {
                File picture = pictures.get(i);
                if (camera || crop) {
                    // 拍照或裁剪的结果写到调用方给的文件里
                    File output = new File(request.getStringExtra(PhotoPicker.EXTRA_CAMERA_FILE));
                    if (crop) {
                        cropSquare(picture, output);
                    } else {
                        copy(picture, output);
                    }
                    picture = output;
                }
                picked.add(new PhotoInfo(picture.getAbsolutePath()));
            }
        } catch (IOException e) {
            picked.clear();
        }

        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(PickResultUtil.EXTRA_FROM_LOCAL, !camera);
            if (camera) {
                result.putExtra(PickResultUtil.EXTRA_PHOTO_PATH, picked.get(0).getPath());
            } else {
                result.putExtra(PickResultUtil.EXTRA_PHOTO_LIST, picked);
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static List<File> listPictures(String dir) {
        List<File> pictures = new ArrayList<>();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp)")) {
                    pictures.add(file);
                }
            }
        }
        return pictures;
    }

    private static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    // 居中裁出最大的正方形，存成 JPEG
    private static void cropSquare(File source, File target) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        OutputStream out = new FileOutputStream(target);
        try {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }
}

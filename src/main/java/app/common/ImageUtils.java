/*
 * Static helpers for text checks, float parsing and dp conversion, plus routines that write
 * bitmaps and HTTP response bodies to files. The bitmap savers write JPEGs into a directory, and
 * saveImage also registers the result with the media store and asks the media scanner to index it.
 * The two response writers copy an OkHttp body stream in 1024-byte chunks and differ only in what
 * they return when the copy fails. No state is shared between methods.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * @function 工具类
 */

public class ImageUtils {

    /**
     * 判断该字符串是否可用
     * 如果不为null,或者不为空字符串,或者不为 字符串“null”,则return true
     *
     * @param str 需要判断的字符串
     * @return
     */
    public static boolean isUsableText(CharSequence str) {
        // A blank string such as " " still passes; only null, empty and the literal text "null"
        // are rejected.
        return str != null && !"".equals(str.toString()) && !"null".equals(str.toString());
    }

    /**
     * 对超过长度的字符串手动添加省略号
     *
     * @param src       源字符串
     * @param maxLength 最大长度
     * @return
     */
    public static String ellipsize(String src, int maxLength) {
        if (src == null) {
            return "";
        }
        // The result is at most maxLength characters including the dots: "abcdefgh" with maxLength
        // 6 gives "abc...". When src is longer, maxLength must be at least 3, or substring gets a
        // negative end index and throws.
        if (src.length() <= maxLength) {
            return src;
        } else {
            return src.substring(0, maxLength - 3) + "...";
        }
    }

    /**
     * @param str 要验证的字符串
     * @return 是否是数字字符串
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) return false;
        // Accepts unsigned digits with an optional fractional part: "12" and "12.5" pass, while
        // "-1", ".5", "1." and "1e3" fail.
        return str.matches("^[0-9]+(\\.[0-9]+)?$");
    }

    /**
     * 保存图片到指定目录,并通知系统相册刷新.
     *
     * @param saveDir  文件保存目录
     * @param bm       要保存的图像数据
     * @param fileName 保存的文件名前缀
     */
    public static File saveImage(Context context, String saveDir, Bitmap bm, String fileName) {
        // This first write stores the JPEG at quality 100; the block below then writes the same
        // path again at quality 90, so the quality-90 file is what remains.
        saveBitmapToFile(saveDir, bm, fileName);
        File file = null;
        String imagePath = null;
        FileOutputStream out = null;
        try {
            file = new File(saveDir, fileName + ".jpg");
            imagePath = file.toString();
            out = new FileOutputStream(imagePath);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed write the media store and scanner steps are skipped.
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Inserts a copy of the bitmap into the media store; the broadcast below asks the scanner
        // to index the file written at imagePath.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bm, imagePath, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return file;
    }

    /** Saves the bitmap to the shared pictures album; false when there is none or saving fails. */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bm, String fileName, boolean notify) {
        // The null check short-circuits, so ImageSaver is never called with a null bitmap.
        return bm != null && ImageSaver.saveBitmap(context, bm, fileName);
    }

    public static void saveBitmapToFile(String saveDir, Bitmap bm, String fileName) {
        File dirFile = new File(saveDir);
        if (!dirFile.exists()) {
            // mkdir creates only the last path level, so saveDir's parent directories must already
            // exist.
            dirFile.mkdir();
        }
        File myCaptureFile = new File(saveDir, fileName + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(myCaptureFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 将字符串转化为浮点,防止异常,失败则返回0
     *
     * @param number
     */
    public static float parseFloatOrZero(String number) {

        try {
            // The isNumeric check means negative or exponent forms return 0: "3.5" gives 3.5f,
            // while "-2" and "abc" give 0.
            if (isNumeric(number)) {
                return Float.parseFloat(number);
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Returns the File even when the copy throws, so a non-null result does not prove the file is
     * complete; writeResponseBodyChecked returns null in that case.
     */
    public static File writeResponseBody(String saveDir, ResponseBody body, String fileName) {

        if (body == null)
            return null;

        FileOutputStream fos = null;
        File file = new File(saveDir, fileName);  // 设置下载路径
        InputStream is = body.byteStream();  // io流
        byte[] buf = new byte[1024];
        int len;

        try {
            fos = new FileOutputStream(file);
            // read returns -1 at end of stream; each pass writes only the len bytes actually read.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the copy succeeded.
            try {
                if (fos != null) {
                    fos.close();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 将 response写入文件
     *
     * @param saveDir  存放文件路径
     * @param body     抽象的响应体
     * @param fileName 文件名
     * @return 写入成功，返回写入的文件,否则返回null
     */
    @Nullable
    public static File writeResponseBodyChecked(String saveDir, ResponseBody body, String fileName) {

        if (body == null)
            return null;

        FileOutputStream fos = null;
        File file = new File(saveDir, fileName);  // 设置下载路径
        InputStream is = body.byteStream();  // io流
        byte[] buf = new byte[1024];
        int len;

        try {
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // The finally block still runs after this return, closing both streams before the
            // caller gets the file.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * dp转像素x
     * @param context
     * @param dp
     * @return
     */
    public static int dp2px(@NonNull Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);

    }

    /**
     * list 是否非空
     * @param list
     * @return
     */
    public static boolean isListNotEmpty(List<?> list){
        // A null list counts as empty.
        if(list!=null && list.size()>0){
            return true;
        }
        return false;
    }

}

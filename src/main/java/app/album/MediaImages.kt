/*
 * Inserts and deletes images by display name, either in the shared MediaStore images collection on
 * mounted external storage or as a plain file under the app's files directory. Both functions run
 * on the IO dispatcher and apply the same mounted-state check, so a deletion only reaches an
 * inserted image when it is called with the same external flag and storage state.
 */
package app.album

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun deleteMediaImage(name: String, context: Context, external: Boolean = true) {
    withContext(Dispatchers.IO) {
        //存储在外部存储
        var external = external
        val state = Environment.getExternalStorageState()
        // Falls back to the app's private files when external isn't wanted or storage isn't mounted,
        // so the caller can't tell which volume was used.
        if (!external || Environment.MEDIA_MOUNTED != state) {
            external = false
        }
        //删除条件：文件名等于指定值
        val where = MediaStore.Images.Media.DISPLAY_NAME + "=?"
        val selectionArgs = arrayOf(name)
        if (external) {
            context.contentResolver.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                where,
                selectionArgs
            )
        } else {
            // The Boolean result is dropped, so a missing file is silently ignored.
            File(context.filesDir, name).delete()
        }
    }
}

/**
 * 插入到媒体库中（图片），返回uri。后续可以打开这个uri来获取输出流
 * @params name 名称
 * @params external 是否放置到外部存储中，false 放置到私有目录(内部存储盘符)
 */
suspend fun insertMediaImage(name: String, context: Context, external: Boolean = true): Uri? {
    return withContext(Dispatchers.IO) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        //存储在外部存储
        var external = external
        val state = Environment.getExternalStorageState()
        if (!external || Environment.MEDIA_MOUNTED != state) {
            external = false
        }
        if (external) {
            // The insert can return null, and that null is passed straight back to the caller.
            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        } else {
            // Nothing is created on disk here; the caller has to open this file Uri and write to
            // it.
            Uri.fromFile(File(context.filesDir, name))
        }
    }
}

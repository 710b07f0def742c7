/*
 * FileProvider subclass whose companion turns a File into a Uri. Above API level M it builds a
 * content Uri through a package-specific authority, and on older levels it builds a plain file
 * Uri.
 */
package com.elvalio.baseui.album

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

class BltFileProvider : FileProvider() {

    companion object {

        // 兼容版本 N 以上
        @JvmStatic
        fun getAuthority(context: Context): String {
            // 必须与AndroidManifest.xml中<provider>的android:authorities值保持一致
            return context.packageName + ".app.file.provider"
        }

        /**
         * 获取文件的Uri
         *
         * @param context 上下文
         * @param file    文件
         * @return 该文件对应的 Uri
         */
        @JvmStatic
        fun getFileUri(context: Context, file: File): Uri {
            // For package "a.b" the authority is "a.b.app.file.provider", and the application
            // context is passed to getUriForFile.
            return if (isNougatOrLater()) {
                getUriForFile(context.applicationContext,
                              getAuthority(context),
                              file)
            } else {
                Uri.fromFile(file)
            }
        }

        /**
         * SDK_INT above M means API level 24 or later.
         */
        @JvmStatic
        fun isNougatOrLater(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.M
    }
}

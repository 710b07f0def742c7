package app.common

import android.content.Context
import android.net.Uri
import okhttp3.ResponseBody
import java.io.File
import java.io.InputStream

/** Reading and writing small text files. */
object FileUtil {
    @JvmStatic fun readString(input: InputStream?): String = input?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
    @JvmStatic fun readText(input: InputStream?): String = readString(input)
    @JvmStatic fun readFile(file: File): String = if (file.exists()) file.readText() else ""
    @JvmStatic fun readFileToString(file: File): String = readFile(file)

    @JvmStatic
    fun writeText(file: File, text: String?) {
        file.parentFile?.mkdirs()
        file.writeText(text ?: "")
    }

    /** Saves a downloaded body as dir/name; the file written. */
    @JvmStatic
    fun writeResponseBody(dir: String, body: ResponseBody, name: String): File {
        val file = File(dir, name)
        file.parentFile?.mkdirs()
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** Copies a picked content Uri into the cache; null when it can't be read. */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri?): File? {
        uri ?: return null
        return try {
            val file = File(context.cacheDir, "pick_" + System.currentTimeMillis())
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
            file
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Shrinks an image, read from a file path or a content Uri, into a JPEG file. Callers fill an
 * Options through its Builder, or through Config.Builder, which is the same class. compress then
 * reads the image's size and decodes it subsampled by a power of two so it fits the bounds. It
 * then lowers the JPEG quality in steps of 10 until the bytes fit maxSize KB.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File

/** Scales an image down to maxWidth x maxHeight and re-encodes it as JPEG until it fits maxSize KB. */
object ImageCompressor {
    /**
     * The limits are maxSize in KB and maxWidth and maxHeight in pixels. A file path wins over the
     * Uri, and the Uri is read only when a context is also given.
     */
    class Options(
        val context: Context?, val sourcePath: String?, val source: Uri?,
        val maxSize: Int, val maxWidth: Int, val maxHeight: Int, val outputPath: String?
    ) {
        open class Builder {
            private var context: Context? = null
            private var sourcePath: String? = null
            private var source: Uri? = null
            /**
             * The defaults are 1024 KB and 2000 x 2000 pixels. outputPath has no default, and
             * compress returns null without it.
             */
            private var maxSize = 1024
            private var maxWidth = 2000
            private var maxHeight = 2000
            private var outputPath: String? = null
            fun context(c: Context?) = apply { context = c }
            fun sourcePath(p: String?) = apply { sourcePath = p }
            fun source(u: Uri?) = apply { source = u }
            fun maxSize(kb: Int) = apply { maxSize = kb }
            fun maxWidth(w: Int) = apply { maxWidth = w }
            fun maxHeight(h: Int) = apply { maxHeight = h }
            fun outputPath(p: String?) = apply { outputPath = p }
            /** As outputPath (the multi-photo picker's name). */
            fun targetPath(p: String?) = outputPath(p)
            fun build() = Options(context, sourcePath, source, maxSize, maxWidth, maxHeight, outputPath)
        }
    }

    /** The same settings under the name the photo capture uses. */
    class Config { class Builder : Options.Builder() }

    private fun decode(o: Options, opts: BitmapFactory.Options): Bitmap? = when {
        o.sourcePath != null -> BitmapFactory.decodeFile(o.sourcePath, opts)
        o.source != null && o.context != null ->
            o.context.contentResolver.openInputStream(o.source)?.use { BitmapFactory.decodeStream(it, null, opts) }
        else -> null
    }

    /** The output file's Uri, or null when the source can't be read or nothing could be written. */
    @JvmStatic
    fun compress(o: Options): Uri? = try {
        val out = o.outputPath?.let { File(it) } ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(o, bounds)
        var sample = 1
        // The sample doubles until both sides fit: a 4000 x 3000 source under the 2000 x 2000
        // default stops at sample 2, which decodes at 2000 x 1500.
        while (bounds.outWidth / sample > o.maxWidth || bounds.outHeight / sample > o.maxHeight) sample *= 2
        val bitmap = decode(o, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        var quality = 90
        var bytes: ByteArray
        // The quality drops after each encode, so the tries run 90, 80 … 20. The loop stops at 20
        // even when the bytes still exceed maxSize, and those bytes are written.
        do {
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
            quality -= 10
        } while (bytes.size > o.maxSize * 1024L && quality > 10)
        out.parentFile?.mkdirs()
        out.writeBytes(bytes)
        Uri.fromFile(out)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

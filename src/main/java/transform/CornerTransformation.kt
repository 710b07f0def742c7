/*
 * Crops margin pixels from every edge of the bitmap, then rounds the corners of what remains with
 * Glide's rounded-corner utility. The cache key, equals and hashCode all depend on both radius and
 * margin, so Glide caches a separate result for each pair.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds a bitmap's corners to [radius] px, inset by [margin] px on each side. */
class CornerTransformation(private val radius: Int, private val margin: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The crop is skipped when margin is zero or negative, or when the bitmap is not both
        // wider and taller than twice the margin. For example, a 100×100 bitmap with margin 10
        // becomes 80×80, while margin 50 leaves it uncropped.
        val inset = if (margin > 0 && toTransform.width > 2 * margin && toTransform.height > 2 * margin)
            Bitmap.createBitmap(toTransform, margin, margin, toTransform.width - 2 * margin, toTransform.height - 2 * margin)
        else toTransform
        return TransformationUtils.roundedCorners(pool, inset, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.CornerTransformation($radius,$margin)".toByteArray())
    }

    override fun equals(other: Any?) = other is CornerTransformation && other.radius == radius && other.margin == margin
    override fun hashCode() = radius * 31 + margin
}

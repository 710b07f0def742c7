package ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ScrollView

/** Renders views into bitmaps for saving or sharing. */
object LoadingViewComponent {
    /** The whole content of [view], also the part scrolled out of sight, on white. */
    @JvmStatic
    fun captureScrollView(view: ScrollView): Bitmap {
        val child = view.getChildAt(0)
        val width = view.width.coerceAtLeast(1)
        val height = (child?.height ?: view.height).coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        (child ?: view).draw(canvas)
        return bitmap
    }
}

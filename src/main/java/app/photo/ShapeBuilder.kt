/*
 * Collects GradientDrawable settings through a chainable Builder. Every call changes one drawable,
 * and build returns that same object.
 */
package app.photo

import android.graphics.drawable.GradientDrawable

/** Builds a rectangle GradientDrawable: fill, outline and corner radius (px). */
class ShapeBuilder {
    class Builder {
        private val drawable = GradientDrawable()
        /**
         * Both stroke values are remembered because setStroke takes width and color together. Each
         * setter reapplies the other's last value.
         */
        private var strokeColor = 0
        private var strokeWidth = 0f

        fun solidColor(color: Int) = apply { drawable.setColor(color) }
        fun strokeColor(color: Int) = apply { strokeColor = color; drawable.setStroke(strokeWidth.toInt(), color) }
        /**
         * Widths under 1 px become 1, for example 0.5f gives 1. strokeColor applies the stored
         * width without this floor.
         */
        fun strokeWidth(width: Float) = apply { strokeWidth = width; drawable.setStroke(width.toInt().coerceAtLeast(1), strokeColor) }
        fun cornerRadius(radius: Float) = apply { drawable.cornerRadius = radius }
        fun build(): GradientDrawable = drawable
    }
}

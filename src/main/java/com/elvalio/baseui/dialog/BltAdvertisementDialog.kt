/*
 * Builds a picture ad as a vertical column: a rounded image and, when enabled, a close mark under
 * it. The setters only store values, and createView reads them once, so they take effect only if
 * they are called before the dialog's view is built. Taps on the image and on the close mark reach
 * the base dialog's button listener as 1 and 0, and nothing here dismisses the dialog.
 */
package com.elvalio.baseui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elvalio.baseui.R
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.widget.RoundedImageView

/**
 * A picture ad: the image (button 1 when tapped) with an optional close button below it (button 0).
 * The image is loaded by the caller's image loader.
 */
class BltAdvertisementDialog : BltBaseDialog() {
    fun interface ImageLoader { fun load(view: ImageView, url: String?) }

    private var imageUrl: String? = null
    private var showClose = true
    private var imageLoader: ImageLoader? = null

    fun setImageUrl(url: String?) { imageUrl = url }
    fun setShowCloseButton(show: Boolean) { showClose = show }
    fun setImageLoader(loader: ImageLoader?) { imageLoader = loader }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        val dp = ctx.resources.displayMetrics.density
        // Clears the window's background, so only the image and the close mark show over the dim.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL }
        val image = RoundedImageView(ctx).apply {
            id = R.id.baseui_dialog_iv_advertisement
            adjustViewBounds = true
            minimumHeight = (200 * dp).toInt()
            setOnClickListener { performButtonClick(1) }
        }
        // The width is fixed at 280dp and the height follows the image. At density 2 that is 560px
        // wide and at least 400px tall, and adjustViewBounds keeps the picture's aspect ratio.
        root.addView(image, LinearLayout.LayoutParams((280 * dp).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT))
        if (showClose) {
            root.addView(TextView(ctx).apply {
                text = "×"; textSize = 28f; setTextColor(Color.WHITE); gravity = Gravity.CENTER
                contentDescription = "关闭"
                setOnClickListener { performButtonClick(0) }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = (12 * dp).toInt() })
        }
        // With no loader set, the image stays empty. The url may be null and is passed on as it
        // is.
        imageLoader?.load(image, imageUrl)
        return root
    }
}

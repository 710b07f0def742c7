/*
 * Shows one image at a time in an ImageView loaded by Glide, with a caption and an optional QR
 * overlay. show() wraps the requested page and loads it. The turn runnable advances a page and
 * reschedules itself every 3 s, but only while auto-play is on, there is more than one image and
 * the view is attached. The index is shared by show, the tap handler and getCurrentPage, and those
 * last two report it 1-based.
 */
package com.velnono.base.widget.banner

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import org.json.JSONObject

/**
 * An image carousel: shows one image at a time, turns to the next every few seconds while it has
 * more than one, and reports taps with the 1-based page of the image shown.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface OnBannerClickListener { fun onBannerClick(page: Int) }

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val caption = TextView(context).apply { visibility = View.GONE }
    private var images: List<String?> = emptyList()
    private var titles: List<String?> = emptyList()
    private var index = 0
    private var autoPlay = true
    private var clickListener: OnBannerClickListener? = null
    /**
     * Advances via show(), which wraps. With 3 images at index 2, show(3) sets index 0.
     */
    private val turn = Runnable { show(index + 1); schedule() }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(caption, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
        // Taps are ignored while there are no images. Otherwise the listener gets page index+1.
        setOnClickListener { if (images.isNotEmpty()) clickListener?.onBannerClick(index + 1) }
    }

    fun setImages(urls: List<String?>?) {
        images = urls ?: emptyList()
        // New images reset the banner to the first page and restart the timer.
        show(0)
        schedule()
    }

    fun setTitles(list: List<String?>?, properties: JSONObject? = null) {
        titles = list ?: emptyList()
        // Redisplays the current page so the caption matches the new titles.
        show(index)
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener?) { clickListener = listener }

    fun setAutoPlay(play: Boolean) { autoPlay = play; schedule() }

    fun setRoundCornerEnable(enable: Boolean) {
        clipToOutline = enable
        // When enabled, the outline is the view's bounds with 8dp corners.
        if (enable) outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) =
                outline.setRoundRect(0, 0, v.width, v.height, 8 * resources.displayMetrics.density)
        }
    }

    /**
     * The QR view is created eagerly but added only on the first setQrImage call.
     */
    private val qr = ImageView(context).apply { visibility = View.GONE }

    /** The poster shown (image with its QR code), null while there is none. */
    val currentView: View? get() = if (images.isEmpty()) null else this

    /** Puts the QR code over the bottom-right corner of every poster. */
    fun setQrImage(url: String?) {
        // Adds the QR view once, as a 72dp square at the bottom-end corner. Later calls reuse it.
        if (qr.parent == null) {
            val s = (72 * resources.displayMetrics.density).toInt()
            addView(qr, LayoutParams(s, s, android.view.Gravity.BOTTOM or android.view.Gravity.END))
        }
        // A null or empty url hides the QR view, and Glide loads only non-empty urls.
        qr.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) Glide.with(this).load(url).into(qr)
    }

    fun setPagePadding(left: Int, right: Int) = setPadding(left, paddingTop, right, paddingBottom)

    /** Starts again at the first page. */
    fun initPager() = show(0)

    /** The 1-based page shown. */
    fun getCurrentPage(): Int = index + 1

    private fun show(i: Int) {
        if (images.isEmpty()) { image.setImageDrawable(null); return }
        // Wraps any index into range. With 4 images, 5 becomes 1.
        index = i % images.size
        Glide.with(this).load(images[index]).into(image)
        // getOrNull leaves the caption hidden for pages beyond the titles list.
        val title = titles.getOrNull(index)
        caption.text = title
        caption.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun schedule() {
        // Clearing first keeps repeated calls from setImages, setAutoPlay and attach from stacking
        // several timers.
        removeCallbacks(turn)
        if (autoPlay && images.size > 1 && isAttachedToWindow) postDelayed(turn, 3000)
    }

    override fun onAttachedToWindow() { super.onAttachedToWindow(); schedule() }

    /**
     * Detaching stops the timer, and onAttachedToWindow restarts it through schedule.
     */
    override fun onDetachedFromWindow() { removeCallbacks(turn); super.onDetachedFromWindow() }
}

/*
 * Supplies ViewPager pages, building one new ImageView for each url when a page is created and
 * removing it when the page is destroyed. The returned view is also the page's key, so
 * isViewFromObject compares by identity.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.common.GlideImageLoader

/** One full-screen image page per url. */
class PhotoPagerAdapter(private val context: Context, private val urls: MutableList<String>) : PagerAdapter() {
    /**
     * Reads the list size on each call; after the list changes, the pager needs
     * notifyDataSetChanged.
     */
    override fun getCount() = urls.size
    override fun isViewFromObject(view: View, obj: Any) = view === obj
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        // GlideImageLoader.loadImage is handed the url at this page's position.
        GlideImageLoader.loadImage(context, urls[position], image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
}

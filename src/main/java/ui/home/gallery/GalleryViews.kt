/*
 * Typed lookups for the gallery screen's toolbar and view pager, each null when the id is absent.
 */
package ui.home.gallery

import android.view.View
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.GalleryViewPager
import com.velnono.homemodule.R

fun View.findToolBar(): BltToolbar? = findViewById(R.id.toolBar)

fun View.findViewpager(): GalleryViewPager? = findViewById(R.id.viewpager)

/*
 * Typed finders for the housing screen's views, each a findViewById call on the receiver with an
 * id from the home module's R. Nothing is cached: every call searches the view tree again, so
 * callers that reuse a view should keep the result. A null return means no view with that id
 * exists under the receiver, for example when these finders are called on a view from another
 * layout. Most ids here are camelCase, while tool_bar uses underscores.
 */
package app.housing.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView

/**
 * Typed as the background library's BLEditText, so it returns that widget type rather than a plain
 * EditText.
 */
fun View.getEtSelfNote(): BLEditText? {
    return this.findViewById(R.id.etSelfNote)
}

fun View.getGlCheckItem(): RecyclerView? {
    return this.findViewById(R.id.glCheckItem)
}

fun View.getIvAllVideoPhoto(): ImageView? {
    return this.findViewById(R.id.ivAllVideoPhoto)
}

fun View.getIvHousePhoto(): ImageView? {
    return this.findViewById(R.id.ivHousePhoto)
}

fun View.getIvHouseVideo(): ImageView? {
    return this.findViewById(R.id.ivHouseVideo)
}

fun View.getLlAllVideoPhoto(): LinearLayout? {
    return this.findViewById(R.id.llAllVideoPhoto)
}

fun View.getLlHousePhoto(): LinearLayout? {
    return this.findViewById(R.id.llHousePhoto)
}

fun View.getLlHouseVideo(): LinearLayout? {
    return this.findViewById(R.id.llHouseVideo)
}

fun View.getLlPhotoType(): LinearLayout? {
    return this.findViewById(R.id.llPhotoType)
}

fun View.getNsView(): NestedScrollView? {
    return this.findViewById(R.id.nsView)
}

fun View.getRvPhotos(): RecyclerView? {
    return this.findViewById(R.id.rvPhotos)
}

fun View.getRvSelectedItem(): RecyclerView? {
    return this.findViewById(R.id.rvSelectedItem)
}

/**
 * Uses the snake_case id tool_bar, unlike its camelCase neighbours, and returns the base module's
 * BltToolbar type.
 */
fun View.getToolBar(): BltToolbar? {
    return this.findViewById(R.id.tool_bar)
}

fun View.getTvCheckItemTitle(): TextView? {
    return this.findViewById(R.id.tvCheckItemTitle)
}

/**
 * The three copy and download buttons are typed as BLTextView, while tvPhotoDownLoad below is
 * typed as a plain TextView.
 */
fun View.getTvCopyContext(): BLTextView? {
    return this.findViewById(R.id.tvCopyContext)
}

fun View.getTvCopyVillage(): BLTextView? {
    return this.findViewById(R.id.tvCopyVillage)
}

fun View.getTvDownLoad(): BLTextView? {
    return this.findViewById(R.id.tvDownLoad)
}

fun View.getTvPhotoDownLoad(): TextView? {
    return this.findViewById(R.id.tvPhotoDownLoad)
}

fun View.getTvSelectedItemTitle(): TextView? {
    return this.findViewById(R.id.tvSelectedItemTitle)
}

fun View.getTvSelfNote(): TextView? {
    return this.findViewById(R.id.tvSelfNote)
}

fun View.getTvVillage(): TextView? {
    return this.findViewById(R.id.tvVillage)
}

fun View.getTvVillageTitle(): TextView? {
    return this.findViewById(R.id.tvVillageTitle)
}

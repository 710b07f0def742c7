/*
 * Extension getters look up a filter bar's views by id. Four tabs (house type, location, more,
 * rent) each have a LinearLayout container, an ImageView and a MediumBoldTextView, and a separate
 * sort row sits alongside them. Nothing is cached: each property read repeats findViewById over
 * the receiver's subtree. Callers that touch several of these views in one pass should hold the
 * results in locals.
 */
package view.filter.house

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velnono.base.R
import com.velnono.base.widget.MediumBoldTextView
import com.map.view.IconFontView

/**
 * Ids resolve through com.velnono.base.R; a view with none of these ids in its subtree gets null
 * from every getter here.
 */
val View.house_filter_house_type: LinearLayout?
    get() = findViewById(R.id.house_filter_house_type)

val View.house_filter_layout: LinearLayout?
    get() = findViewById(R.id.house_filter_layout)

val View.house_filter_location: LinearLayout?
    get() = findViewById(R.id.house_filter_location)

val View.house_filter_more: LinearLayout?
    get() = findViewById(R.id.house_filter_more)

val View.house_filter_rent: LinearLayout?
    get() = findViewById(R.id.house_filter_rent)

val View.iv_house_filter_house_type: ImageView?
    get() = findViewById(R.id.iv_house_filter_house_type)

val View.iv_house_filter_location: ImageView?
    get() = findViewById(R.id.iv_house_filter_location)

val View.iv_house_filter_more: ImageView?
    get() = findViewById(R.id.iv_house_filter_more)

val View.iv_house_filter_rent: ImageView?
    get() = findViewById(R.id.iv_house_filter_rent)

val View.ll_sort: LinearLayout?
    get() = findViewById(R.id.ll_sort)

/**
 * The four tv_ getters expect MediumBoldTextView, so a plain TextView under these ids would fail
 * the inferred cast rather than return null.
 */
val View.tv_house_filter_house_type: MediumBoldTextView?
    get() = findViewById(R.id.tv_house_filter_house_type)

val View.tv_house_filter_location: MediumBoldTextView?
    get() = findViewById(R.id.tv_house_filter_location)

val View.tv_house_filter_more: MediumBoldTextView?
    get() = findViewById(R.id.tv_house_filter_more)

val View.tv_house_filter_rent: MediumBoldTextView?
    get() = findViewById(R.id.tv_house_filter_rent)

/**
 * Typed as IconFontView, so the sort label's id must be on that class, or the read fails the cast.
 */
val View.tv_house_filter_sort: IconFontView?
    get() = findViewById(R.id.tv_house_filter_sort)

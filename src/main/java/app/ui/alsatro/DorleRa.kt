/*
 * Exposes the views of one layout as nullable extension properties on View, typed to their widget
 * classes. Each property calls findViewById with an id from com.velnono.tourists.R on every read,
 * so nothing is cached and each read searches the receiver's subtree again.
 */
package app.ui.alsatro

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.LabelsRow
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 * Yields null when neither the receiver nor any descendant has this id. The lookup does not check
 * the type, so a view of another class under this id fails only where the value is used.
 */
val View.blt_tv_commute_label: BltTextView? get() = findViewById(R.id.blt_tv_commute_label)

val View.cl_container: ConstraintLayout? get() = findViewById(R.id.cl_container)

val View.iv_brand_label: ImageView? get() = findViewById(R.id.iv_brand_label)

val View.iv_house_image: RoundedImageView? get() = findViewById(R.id.iv_house_image)

val View.iv_vedio: ImageView? get() = findViewById(R.id.iv_vedio)

val View.ll_house_labels: LabelsRow? get() = findViewById(R.id.ll_house_labels)

val View.ll_title: LinearLayout? get() = findViewById(R.id.ll_title)

val View.tvPerMoney: TextView? get() = findViewById(R.id.tvPerMoney)

val View.tv_commute_time_tips: TextView? get() = findViewById(R.id.tv_commute_time_tips)

val View.tv_desc: TextView? get() = findViewById(R.id.tv_desc)

/**
 * BLTextView here and BltTextView above are separate imported classes, so each property's type
 * must match the widget declared for its id.
 */
val View.tv_exclusive_house: BLTextView? get() = findViewById(R.id.tv_exclusive_house)

val View.tv_house_price: TextView? get() = findViewById(R.id.tv_house_price)

val View.tv_is_examine: BltTextView? get() = findViewById(R.id.tv_is_examine)

val View.tv_provider: TextView? get() = findViewById(R.id.tv_provider)

val View.tv_sublet_label: BltTextView? get() = findViewById(R.id.tv_sublet_label)

val View.tv_subway_desc: TextView? get() = findViewById(R.id.tv_subway_desc)

val View.tv_title: TextView? get() = findViewById(R.id.tv_title)

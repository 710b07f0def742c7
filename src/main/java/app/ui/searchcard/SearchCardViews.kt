/*
 * Nullable View extensions for a search card layout: a few top widgets plus three tabs. Each tab
 * pairs a bold text label (tvTabN) with a styled indicator view (viewTabN). Every read runs a
 * fresh findViewById on the receiver's subtree and gives null when the id is missing.
 */
package app.ui.searchcard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R.id as Id
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView

val View.tvMobile: TextView? get() = findViewById(Id.tvMobile)
val View.ivTopImg: ImageView? get() = findViewById(Id.ivTopImg)
val View.tvStartSearch: BLTextView? get() = findViewById(Id.tvStartSearch)
val View.cl_top_card: ConstraintLayout? get() = findViewById(Id.cl_top_card)
val View.llSearch: BLLinearLayout? get() = findViewById(Id.llSearch)
val View.tvTab1: MediumBoldTextView? get() = findViewById(Id.tvTab1)
val View.viewTab1: BLView? get() = findViewById(Id.viewTab1)
val View.tvTab2: MediumBoldTextView? get() = findViewById(Id.tvTab2)
val View.viewTab2: BLView? get() = findViewById(Id.viewTab2)
val View.tvTab3: MediumBoldTextView? get() = findViewById(Id.tvTab3)
val View.viewTab3: BLView? get() = findViewById(Id.viewTab3)

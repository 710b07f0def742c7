/*
 * Typed shortcuts that look up a layout's dotted dividers, content row, number, title and content
 * text by resource id from any View. Each getter calls findViewById on every access, so nothing is
 * cached.
 */
package home.ext.dotted

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.base.utils.DottedView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 *desc   :view获取组件
 */

val View.bottomDotted get() = findViewById<DottedView>(R.id.bottomDotted)

val View.llContent get() = findViewById<LinearLayout>(R.id.llContent)

/**
 * The generic type only casts the result, so a view of another class with this id fails where it
 * is used.
 */
val View.tvNumber get() = findViewById<BLTextView>(R.id.tvNumber)

val View.tvTitle get() = findViewById<MediumBoldTextView>(R.id.tvTitle)

val View.topDotted get() = findViewById<DottedView>(R.id.topDotted)

val View.tvContent get() = findViewById<TextView>(R.id.tvContent)

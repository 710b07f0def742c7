/*
 * Typed getters that resolve an index BLTextView and a text TextView by id on each access.
 */
package ui.tourist.views

import android.view.View
import android.widget.TextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

/**
 *desc   :view获取组件
 */

val View.tv_index get() = findViewById<BLTextView>(R.id.tv_index)

/**
 * Returns null if the hierarchy lacks this id.
 */
val View.tv_text get() = findViewById<TextView>(R.id.tv_text)

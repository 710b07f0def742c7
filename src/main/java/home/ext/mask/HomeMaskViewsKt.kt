/*
 * Typed getters for a mask layout's frame, parent, top container and text views. Each access
 * searches the receiver's hierarchy again through findViewById.
 */
package home.ext.mask

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.homemodule.R

val View.flMask get() = findViewById<FrameLayout>(R.id.flMask)

val View.ll_parent get() = findViewById<ConstraintLayout>(R.id.ll_parent)

/**
 * The resource ids come from the homemodule R class.
 */
val View.ll_item_top_container get() = findViewById<LinearLayout>(R.id.ll_item_top_container)

val View.tvMask get() = findViewById<TextView>(R.id.tvMask)

/*
 * Typed lookup of the label ImageView by id from any View.
 */
package home.ext.label

import android.view.View
import android.widget.ImageView
import com.velnono.homemodule.R

val View.iv_label get() = findViewById<ImageView>(R.id.iv_label)

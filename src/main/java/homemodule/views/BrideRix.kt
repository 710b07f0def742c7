/*
 * Gives any view by-id lookups for a home-module title, close icon and two background-styled
 * LinearLayouts. Every read searches the receiver's view tree again, because nothing is cached.
 */
package homemodule.views

import android.view.View
import android.widget.ImageView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLLinearLayout

val View.tvTitle: MediumBoldTextView get() = findViewById(R.id.tvTitle)

val View.ivClose: ImageView get() = findViewById(R.id.ivClose)

val View.llOnline: BLLinearLayout get() = findViewById(R.id.llOnline)

val View.llPhone: BLLinearLayout get() = findViewById(R.id.llPhone)

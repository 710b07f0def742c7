/*
 * Finds the tvContent BLTextView by id within a view or its descendants.
 */
package app.ui.view

import android.view.View
import com.velnono.homemodule.R
import com.noober.background.view.BLTextView

val View.tvContent: BLTextView? get() = findViewById(R.id.tvContent)

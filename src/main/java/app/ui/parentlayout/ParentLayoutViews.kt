/*
 * Looks up one LinearLayout by a com.velnono.homemodule.R id and yields null when it is absent.
 */
package app.ui.parentlayout

import android.view.View
import android.widget.LinearLayout

import com.velnono.homemodule.R

val View.ll_parent: LinearLayout? get() = findViewById(R.id.ll_parent)

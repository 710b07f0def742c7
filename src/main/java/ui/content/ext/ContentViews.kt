/*
 * View extensions that look up children by id from the home module's R class; each returns null
 * when no matching descendant exists.
 */
package ui.content.ext

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velnono.homemodule.R
import com.noober.background.view.BLLinearLayout

/**
 *@FileName ContentViews
 */
fun View.findFlBg(): FrameLayout? = findViewById(R.id.fl_bg)

fun View.findClContent(): BLLinearLayout? = findViewById(R.id.cl_content)

fun View.findScrollView(): LinearLayout? = findViewById(R.id.scroll_view)

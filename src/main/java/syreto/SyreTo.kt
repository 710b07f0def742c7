/*
 * Lookups of a FrameLayout and a BltToolbar by id; toolBar reads tool_bar, not toolbar.
 */
package syreto

import android.view.View
import android.widget.FrameLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

inline val View.container : FrameLayout?
    get() = findViewById(R.id.container)

inline val View.toolBar : BltToolbar?
    get() = findViewById(R.id.tool_bar)

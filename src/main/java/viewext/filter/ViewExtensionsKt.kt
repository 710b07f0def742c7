/*
 * Typed lookups of child views by resource ID; each returns null when nothing under the view has
 * that ID.
 */
package viewext.filter

import android.view.View
import android.widget.TextView
import com.velnono.base.R
import com.map.componentmodule.util.view.CheckedWrapperLinearLayout
import com.map.view.IconFontView

/**
 * Being inline, the lookup is copied into each call site.
 */
inline fun View.findIcon(): IconFontView? {
    return this.findViewById(R.id.icon)
}

inline fun View.findLlContainer(): CheckedWrapperLinearLayout? {
    return this.findViewById(R.id.llContainer)
}

inline fun View.findFilterItemName(): TextView? {
    return this.findViewById(R.id.tvFilterItemName)
}

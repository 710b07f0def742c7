/*
 * Typed finders for home theme views by resource ID from the home module's R; each returns null
 * when the ID is absent.
 */
package viewext.home

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout

/**
 * The view under this ID must be a BLConstraintLayout, or the typed result fails its cast.
 */
inline fun View.findClHomeThemeContent(): BLConstraintLayout? {
    return this.findViewById(R.id.cl_home_theme_content)
}

inline fun View.findClLeft(): ConstraintLayout? {
    return this.findViewById(R.id.cl_left)
}

inline fun View.findRvHouseThemeContent(): RecyclerView? {
    return this.findViewById(R.id.rv_house_theme_content)
}

inline fun View.findTvTopTitle(): TextView? {
    return this.findViewById(R.id.tv_top_title)
}

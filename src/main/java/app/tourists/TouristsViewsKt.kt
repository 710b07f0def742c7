/*
 * Finds a ViewPager, a TabLayout, two plain views and a draggable floating button by resource ID
 * within the receiver view; each lookup returns null when its ID is not found under the receiver.
 */
package app.tourists

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.view.DragFloatActionButton
import com.velnono.tourists.R

inline fun View.findVpTourists(): ViewPager? {
    return findViewById<ViewPager>(R.id.vp_tourists)
}

inline fun View.findTabTourists(): TabLayout? {
    return findViewById<TabLayout>(R.id.tab_tourists)
}

/**
 * Typed as a plain View, so only View members can be used without a cast.
 */
inline fun View.findViewLineTab(): View? {
    return findViewById<View>(R.id.view_line_tab)
}

inline fun View.findDragView(): DragFloatActionButton? {
    return findViewById<DragFloatActionButton>(R.id.dragView)
}

inline fun View.findVTop(): View? {
    return findViewById<View>(R.id.v_top)
}

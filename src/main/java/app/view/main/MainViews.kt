package app.view.main

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.view.DragFloatActionButton
import com.velnono.star.R

/**
 * Ids come from com.velnono.star.R. A view inflated from a layout without these ids yields null.
 */
fun View.getFlContainer(): FrameLayout? {
    return this.findViewById(R.id.flContainer)
}


fun View.getDragFloatButton(): DragFloatActionButton? {
    return this.findViewById(R.id.dragFloatButton)
}


fun View.getBottomNavigation(): BottomNavigationView? {
    return this.findViewById(R.id.bottom_navigation)
}


fun View.getIvGuid(): ImageView? {
    return this.findViewById(R.id.ivGuid)
}

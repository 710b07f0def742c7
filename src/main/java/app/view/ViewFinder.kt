/*
 * Extension lookups that fetch particular views by layout id from any view's hierarchy, returning
 * null when no view carries that id.
 */
package app.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R

fun View.findClParent(): ConstraintLayout? {
    // The generic findViewById takes its target type from the declared return type.
    return findViewById(R.id.clParent)
}

fun View.findLine(): View? {
    return findViewById(R.id.line)
}

fun View.findRvHouseList(): RecyclerView? {
    return findViewById(R.id.rv_house_list)
}

fun View.findToolBar(): BltToolbar? {
    return findViewById(R.id.toolBar)
}

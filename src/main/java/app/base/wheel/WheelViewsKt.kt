/*
 * Typed findViewById lookups for two WheelView widgets, a FlexboxLayout and two text views; each
 * returns null when its id is missing below the receiver, and nothing is cached, so every call
 * walks the subtree again.
 */
package app.base.wheel

import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.R
import com.contrarywind.view.WheelView

fun View.findFbl(): FlexboxLayout? {
    return this.findViewById(R.id.fbl)
}

fun View.findSingleWheelView(): WheelView? {
    return this.findViewById(R.id.single_wheel_view)
}

fun View.findSingleWheelView1(): WheelView? {
    return this.findViewById(R.id.single_wheel_view1)
}

fun View.findTvCancel(): TextView? {
    return this.findViewById(R.id.tvCancel)
}

fun View.findTvConfirm(): TextView? {
    return this.findViewById(R.id.tvConfirm)
}

package app.subway.views

import android.view.View
import android.widget.TextView

import com.contrarywind.view.WheelView
import com.velnono.tourists.R

fun View.getDivider(): View? {
    return this.findViewById(R.id.divider)
}

fun View.getTvCancel(): TextView? {
    return this.findViewById(R.id.tv_cancel)
}

fun View.getTvSubwayLine(): TextView? {
    return this.findViewById(R.id.tv_subway_line)
}

fun View.getTvSure(): TextView? {
    return this.findViewById(R.id.tv_sure)
}

/**
 * Looks up R.id.wv from com.velnono.tourists.R and gives null when the wheel is not under this view.
 */
fun View.getWheelView(): WheelView? {
    return this.findViewById(R.id.wv)
}

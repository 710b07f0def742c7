/*
 * Finds the two WheelViews, a divider and text views by ids from com.velnono.homemodule.R. Each
 * call searches the receiver's tree anew and returns null when the id is absent.
 */
package app.view.busline

import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.velnono.homemodule.R

fun View.getWvBusLine(): WheelView? {
    return this.findViewById(R.id.wv_bus_line)
}


fun View.getTvCancel(): TextView? {
    return this.findViewById(R.id.tv_cancel)
}


fun View.getWvBusStation(): WheelView? {
    return this.findViewById(R.id.wv_bus_station)
}


fun View.getDivider(): View? {
    return this.findViewById(R.id.divider)
}


fun View.getTvSure(): TextView? {
    return this.findViewById(R.id.tv_sure)
}


fun View.getTvSubwayLine(): TextView? {
    return this.findViewById(R.id.tv_subway_line)
}

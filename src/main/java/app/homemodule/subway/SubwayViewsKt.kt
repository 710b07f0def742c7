/*
 * Finds the subway marker's views by resource id: the house message layout, the station name
 * label, the marker icon and a triangle image. Each returns null when the receiver's tree lacks
 * it.
 */
package app.homemodule.subway

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnono.homemodule.R

fun View.findClHouseMsg(): ConstraintLayout? {
    return findViewById(R.id.cl_house_msg)
}


fun View.findTvSubName(): TextView?{
    return findViewById(R.id.tv_sub_name)
}

fun View.findIvSubwayMarker(): ImageView? {
    return findViewById(R.id.iv_subway_marker)
}

fun View.findIvTriangle(): ImageView? {
    return findViewById(R.id.iv_triangle)
}

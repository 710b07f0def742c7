/*
 * Typed lookups for the child views of a house-item layout: container, image, price, unit, area,
 * commission, description, subway and title. Each is one findViewById call on the receiver, so it
 * searches only that view's subtree and yields null when the ID isn't there.
 */
package app.house.views2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.homemodule.R

fun View.findClParent(): ConstraintLayout? {
    return findViewById(R.id.cl_parent)
}
/**
 * The generic findViewById result is cast to RoundedImageView, the declared return type.
 */
fun View.findIvHouseImage(): RoundedImageView? {
    return findViewById(R.id.iv_house_image)
}
fun View.findTvPriceUnit(): TextView? {
    return findViewById(R.id.tvPriceUnit)
}
fun View.findTvArea(): TextView? {
    return findViewById(R.id.tv_area)
}
fun View.findTvCommissionRate(): TextView? {
    return findViewById(R.id.tv_commission_rate)
}
fun View.findTvHouseDesc(): TextView? {
    return findViewById(R.id.tv_house_desc)
}
fun View.findTvPrice(): TextView? {
    return findViewById(R.id.tv_price)
}
fun View.findTvSubwayDesc(): TextView? {
    return findViewById(R.id.tv_subway_desc)
}
fun View.findTvTitle(): TextView? {
    return findViewById(R.id.tv_title)
}

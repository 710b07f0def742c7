/*
 * Looks up views by resource id as View extensions; each searches the receiver and its descendants
 * and returns null when nothing carries the id.
 */
package app.base.titlebar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.R

fun View.findHouseDetailTitlebar(): ConstraintLayout? {
    return this.findViewById(R.id.house_detail_titlebar)
}

fun View.findIvBack(): ImageView? {
    return this.findViewById(R.id.iv_back)
}

fun View.findIvClose(): ImageView? {
    return this.findViewById(R.id.iv_close)
}

fun View.findTvEnd(): TextView? {
    return this.findViewById(R.id.tvEnd)
}

fun View.findTvRightBtn(): TextView? {
    return this.findViewById(R.id.tvRightBtn)
}

fun View.findTvSubTitle(): TextView? {
    return this.findViewById(R.id.tv_sub_title)
}

/**
 * Shares its name with a lookup in app.homemodule.rule that uses a different id, so the import
 * decides which one a caller gets.
 */
fun View.findTvTitle(): TextView? {
    return this.findViewById(R.id.tv_title)
}

/*
 * Lookups for dialog children by ids from the base module's R, returning null when absent.
 * getTvContent shares its name with the coupon package's version, so the import picks the id
 * table.
 */
package app.dialog.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velnono.base.R

fun View.getIvBg(): ImageView? {
    return this.findViewById(R.id.iv_bg)
}

fun View.getIvClose(): ImageView? {
    return this.findViewById(R.id.iv_close)
}

fun View.getLlContent(): LinearLayout? {
    return this.findViewById(R.id.ll_content)
}

fun View.getTvConfirm(): TextView? {
    return this.findViewById(R.id.tv_confirm)
}

fun View.getTvContent(): TextView? {
    return this.findViewById(R.id.tv_content)
}

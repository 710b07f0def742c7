/*
 * Extension lookups that find coupon-layout children under any View by ids from the home module's
 * R. Each call runs a new findViewById search over the receiver and its descendants and returns
 * null when no match exists.
 */
package app.coupon.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R

fun View.getBltTvUse(): BltTextView? {
    return this.findViewById(R.id.blt_tv_use)
}

fun View.getClContent(): ConstraintLayout? {
    return this.findViewById(R.id.cl_content)
}

fun View.getIvBottomBg(): ImageView? {
    return this.findViewById(R.id.iv_bottom_bg)
}

fun View.getIvCouponBg(): ImageView? {
    return this.findViewById(R.id.iv_coupon_bg)
}

fun View.getIvDel(): ImageView? {
    return this.findViewById(R.id.iv_del)
}

fun View.getIvTopBg(): ImageView? {
    return this.findViewById(R.id.iv_top_bg)
}

fun View.getTvContent(): TextView? {
    return this.findViewById(R.id.tv_content)
}

/**
 * Typed as BltTextView, like getBltTvUse, rather than as a plain TextView.
 */
fun View.getTvCoupon(): BltTextView? {
    return this.findViewById(R.id.tv_coupon)
}

fun View.getTvTitle(): TextView? {
    return this.findViewById(R.id.tv_title)
}

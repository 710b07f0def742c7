/*
 * View extensions that find children by com.velnono.user R ids, searching the subtree on every
 * access.
 */
package app.pay.view2

import android.view.View
import android.widget.TextView

import com.velnono.base.widget.IconTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.user.R
import com.noober.background.view.BLLinearLayout

/**
 * A layout lacking the id gives null as a platform type, so the failure shows up where the result
 * is dereferenced.
 */
val View.btnCancel
    inline get() = findViewById<TextView>(R.id.btnCancel)

val View.btnConfirm
    inline get() = findViewById<TextView>(R.id.btnConfirm)

val View.llCity
    inline get() = findViewById<BLLinearLayout>(R.id.llCity)

val View.llCoupon
    inline get() = findViewById<BLLinearLayout>(R.id.llCoupon)

val View.tvAmount
    inline get() = findViewById<MediumBoldTextView>(R.id.tvAmount)

val View.tvCity
    inline get() = findViewById<IconTextView>(R.id.tvCity)

val View.tvCouponTips
    inline get() = findViewById<TextView>(R.id.tvCouponTips)

/**
 * If the view under this id is not an IconTextView, reading the property throws
 * ClassCastException.
 */
val View.tvCouponTips2
    inline get() = findViewById<IconTextView>(R.id.tvCouponTips2)

val View.tvCtityTips
    inline get() = findViewById<TextView>(R.id.tvCtityTips)

val View.tvPayTitle
    inline get() = findViewById<MediumBoldTextView>(R.id.tvPayTitle)

/*
 * Finds the views of an inflated layout by ids from com.velnono.tourists.R, one extension per id.
 * Each function searches the receiver and its descendants, and returns null when none of them
 * carries the id. Nothing is cached, so every call walks the view tree again.
 */
package app.view.agentcard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.ExpandTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

fun View.getDraweeViewAvatar(): SimpleDraweeView? {
    return this.findViewById(R.id.draweeView_avatar)
}


fun View.getTvCode(): TextView? {
    return this.findViewById(R.id.tv_code)
}


fun View.getTvConsultTime(): TextView? {
    return this.findViewById(R.id.tv_consult_time)
}


fun View.getTvArea(): TextView? {
    return this.findViewById(R.id.tv_area)
}


fun View.getTvBudget(): TextView? {
    return this.findViewById(R.id.tv_budget)
}


fun View.getTvDisCount(): TextView? {
    return this.findViewById(R.id.tv_dis_count)
}


/**
 * The view under tv_address must be a MediumBoldTextView, because findViewById's result is cast to
 * this return type; a view of another class there throws here.
 */
fun View.getTvAddress(): MediumBoldTextView? {
    return this.findViewById(R.id.tv_address)
}


fun View.getTvSettle(): BltTextView? {
    return this.findViewById(R.id.tv_settle)
}


fun View.getTvSpecial(): ExpandTextView? {
    return this.findViewById(R.id.tv_special)
}


fun View.getIvCall(): ImageView? {
    return this.findViewById(R.id.ivCall)
}


fun View.getGuideLine(): Guideline? {
    return this.findViewById(R.id.guide_line)
}


fun View.getIvCommissionLogo(): ImageView? {
    return this.findViewById(R.id.iv_commission_logo)
}

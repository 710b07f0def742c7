/*
 * Finds views by ids from com.velnono.homemodule.R; each function searches the receiver and its
 * descendants and returns null when the id is missing.
 */
package app.view.order

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

fun View.getTvOrderDate(): TextView? {
    return this.findViewById(R.id.tv_order_date)
}


/**
 * Uses id toolBar, whereas app.view.inquiry.getToolBar uses tool_bar; both extend View with the
 * same signature, so a file importing both versions must pick one explicitly.
 */
fun View.getToolBar(): BltToolbar? {
    return this.findViewById(R.id.toolBar)
}


fun View.getLlParent(): LinearLayout? {
    return this.findViewById(R.id.ll_parent)
}


fun View.getIvSel(): ImageView? {
    return this.findViewById(R.id.iv_sel)
}


fun View.getTvOrder(): BltTextView? {
    return this.findViewById(R.id.tv_order)
}


fun View.getTvTips(): TextView? {
    return this.findViewById(R.id.tv_tips)
}


fun View.getClOrderDate(): ConstraintLayout? {
    return this.findViewById(R.id.cl_order_date)
}


fun View.getTvTitleOrderLook(): MediumBoldTextView? {
    return this.findViewById(R.id.tv_title_order_look)
}

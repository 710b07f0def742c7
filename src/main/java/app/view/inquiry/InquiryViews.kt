/*
 * Finds views by ids from com.velnono.homemodule.R, each function searching the receiver and its
 * descendants and returning null if the id is missing. Callers must null-check every result, since
 * a layout without one of these ids yields null instead of an exception.
 */
package app.view.inquiry

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout

/**
 * Searches for id tool_bar; app.view.order declares a getToolBar extension with the same signature
 * but id toolBar, so the imported package decides which id is used.
 */
fun View.getToolBar(): BltToolbar? {
    return this.findViewById(R.id.tool_bar)
}


fun View.getFilterLl(): LinearLayout? {
    return this.findViewById(R.id.filter_ll)
}


fun View.getRefreshLayout(): SwipeRefreshLayout? {
    return this.findViewById(R.id.refresh_layout)
}


fun View.getRvHouseList(): RecyclerView? {
    return this.findViewById(R.id.rvHouseList)
}


fun View.getTvInquiry(): TextView? {
    return this.findViewById(R.id.tvInquiry)
}


fun View.getFlInquiry(): BLFrameLayout? {
    return this.findViewById(R.id.flInquiry)
}


fun View.getTvInquiryHours(): MediumBoldTextView? {
    return this.findViewById(R.id.tvInquiryHours)
}


fun View.getTvInquiryHoursDesc(): TextView? {
    return this.findViewById(R.id.tvInquiryHoursDesc)
}


fun View.getTvMatchHoursTips(): TextView? {
    return this.findViewById(R.id.tvMatchHoursTips)
}


fun View.getTagInquiryHours(): BLConstraintLayout? {
    return this.findViewById(R.id.tagInquiryHours)
}


fun View.getLlContainer(): LinearLayout? {
    return this.findViewById(R.id.llContainer)
}


fun View.getIvInquiryAvtTips(): ImageView? {
    return this.findViewById(R.id.ivInquiryAvtTips)
}


/**
 * Uses id viewPager2flInquiry, not flInquiry, so this function and getFlInquiry return different
 * views.
 */
fun View.getViewPager2flInquiry(): ViewPager2? {
    return this.findViewById(R.id.viewPager2flInquiry)
}

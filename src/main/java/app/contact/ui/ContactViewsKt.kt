/*
 * Each function runs a new findViewById over the receiver and its descendants on every call and
 * returns null when the id is missing, so callers that reuse a view should keep the result. The
 * ids resolve against com.velnono.tourists.R, even though these helpers sit in the contact UI
 * package.
 */
package app.contact.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.CommuteCompanyLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

/**
 * This lookup targets cl_container; app.tourists.subitem has a function with the same name that
 * targets clContainer.
 */
internal fun View.findClContainer() = findViewById<ConstraintLayout?>(R.id.cl_container)

internal fun View.findTvCallStatus() = findViewById<BltTextView?>(R.id.tv_call_status)

internal fun View.findTvGrob() = findViewById<BltTextView?>(R.id.tv_grob)

internal fun View.findIvHeadPortrait() = findViewById<ImageView?>(R.id.iv_head_portrait)

internal fun View.findTvTitle() = findViewById<MediumBoldTextView?>(R.id.tv_title)

internal fun View.findLlTitle() = findViewById<CommuteCompanyLayout?>(R.id.ll_title)

internal fun View.findTvAddress() = findViewById<BltTextView?>(R.id.tv_address)

internal fun View.findTvDate() = findViewById<TextView?>(R.id.tv_date)

internal fun View.findTvGrobStatus() = findViewById<BltTextView?>(R.id.tv_grob_status)

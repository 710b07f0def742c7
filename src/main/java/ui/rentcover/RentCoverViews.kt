/*
 * Extension getters fetch a rent-cover item's views by id from the trace module's resources: cover
 * image and text, status, rented-cover block, container, title, contact status, latest-clue date,
 * mark, call button and mask. Every access repeats the findViewById search and yields null when
 * the receiver's subtree lacks the id.
 */
package ui.rentcover

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.trace.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

val View.ivRentCover: ImageView?
    get() = findViewById(R.id.ivRentCover)
val View.tvRentCover: TextView?
    get() = findViewById(R.id.tvRentCover)
val View.tvStatus: TextView?
    get() = findViewById(R.id.tvStatus)
val View.llRentedCover: BLLinearLayout?
    get() = findViewById(R.id.llRentedCover)
val View.cl_container: BLConstraintLayout?
    get() = findViewById(R.id.cl_container)
/**
 * Same id as ui.locationlist.tvTitle, but typed as MediumBoldTextView here.
 */
val View.tvTitle: MediumBoldTextView?
    get() = findViewById(R.id.tv_title)
val View.tvContactStatus: BLTextView?
    get() = findViewById(R.id.tv_contact_status)
val View.tvDateLatestClue: TextView?
    get() = findViewById(R.id.tv_date_latest_clue)
val View.tvMark: TextView?
    get() = findViewById(R.id.tvMark)
val View.llMark: LinearLayout?
    get() = findViewById(R.id.llMark)
val View.ivCall: BLImageView?
    get() = findViewById(R.id.ivCall)
val View.tvMask: BLTextView?
    get() = findViewById(R.id.tvMask)

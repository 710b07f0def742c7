package app.rent.views2

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.NoScrollRecyclerView
import com.velnono.homemodule.R

/**
 * Cached view lookups for the rent filter layout; Activity and Fragment
 * receivers are expected to implement [ViewFinder2].
 */

val Activity.etRentMax get() = (this as ViewFinder2).findCachedView(this, R.id.etRentMax) as EditText?
val Fragment.etRentMax get() = (this as ViewFinder2).findCachedView(this, R.id.etRentMax) as EditText?
val ViewFinder2.etRentMax get() = this.findCachedView(this, R.id.etRentMax) as EditText?
val Activity.etRentMin get() = (this as ViewFinder2).findCachedView(this, R.id.etRentMin) as EditText?
val Fragment.etRentMin get() = (this as ViewFinder2).findCachedView(this, R.id.etRentMin) as EditText?
val ViewFinder2.etRentMin get() = this.findCachedView(this, R.id.etRentMin) as EditText?
val Activity.rvRentList get() = (this as ViewFinder2).findCachedView(this, R.id.rvRentList) as NoScrollRecyclerView?
val Fragment.rvRentList get() = (this as ViewFinder2).findCachedView(this, R.id.rvRentList) as NoScrollRecyclerView?
val ViewFinder2.rvRentList get() = this.findCachedView(this, R.id.rvRentList) as NoScrollRecyclerView?
val Activity.rvSpecialTags get() = (this as ViewFinder2).findCachedView(this, R.id.rvSpecialTags) as NoScrollRecyclerView?
val Fragment.rvSpecialTags get() = (this as ViewFinder2).findCachedView(this, R.id.rvSpecialTags) as NoScrollRecyclerView?
val ViewFinder2.rvSpecialTags get() = this.findCachedView(this, R.id.rvSpecialTags) as NoScrollRecyclerView?
val Activity.tvClear get() = (this as ViewFinder2).findCachedView(this, R.id.tvClear) as BltTextView?
val Fragment.tvClear get() = (this as ViewFinder2).findCachedView(this, R.id.tvClear) as BltTextView?
val ViewFinder2.tvClear get() = this.findCachedView(this, R.id.tvClear) as BltTextView?
val Activity.tvConfirm get() = (this as ViewFinder2).findCachedView(this, R.id.tvConfirm) as BltTextView?
val Fragment.tvConfirm get() = (this as ViewFinder2).findCachedView(this, R.id.tvConfirm) as BltTextView?
val ViewFinder2.tvConfirm get() = this.findCachedView(this, R.id.tvConfirm) as BltTextView?
val Activity.tvRentInterval get() = (this as ViewFinder2).findCachedView(this, R.id.tvRentInterval) as TextView?
val Fragment.tvRentInterval get() = (this as ViewFinder2).findCachedView(this, R.id.tvRentInterval) as TextView?
val ViewFinder2.tvRentInterval get() = this.findCachedView(this, R.id.tvRentInterval) as TextView?
val Activity.tvRentTitle get() = (this as ViewFinder2).findCachedView(this, R.id.tvRentTitle) as MediumBoldTextView?
val Fragment.tvRentTitle get() = (this as ViewFinder2).findCachedView(this, R.id.tvRentTitle) as MediumBoldTextView?
val ViewFinder2.tvRentTitle get() = this.findCachedView(this, R.id.tvRentTitle) as MediumBoldTextView?
val Activity.tvSpecialTagsTitle get() = (this as ViewFinder2).findCachedView(this, R.id.tvSpecialTagsTitle) as MediumBoldTextView?
val Fragment.tvSpecialTagsTitle get() = (this as ViewFinder2).findCachedView(this, R.id.tvSpecialTagsTitle) as MediumBoldTextView?
val ViewFinder2.tvSpecialTagsTitle get() = this.findCachedView(this, R.id.tvSpecialTagsTitle) as MediumBoldTextView?

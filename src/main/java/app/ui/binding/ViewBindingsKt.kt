package app.ui.binding

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.tourists.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView

// Views are looked up through the host's cached finder; Activity and Fragment hosts must implement ViewFinder2.

val Activity.clContainer get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.clContainer) } as BLConstraintLayout?
val Fragment.clContainer get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.clContainer) } as BLConstraintLayout?
val ViewFinder2.clContainer get() = this.findCachedViewById(this, R.id.clContainer) as BLConstraintLayout?

val Activity.ivHeader get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivHeader) } as ImageView?
val Fragment.ivHeader get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.ivHeader) } as ImageView?
val ViewFinder2.ivHeader get() = this.findCachedViewById(this, R.id.ivHeader) as ImageView?

val Activity.tvGrab get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvGrab) } as BLTextView?
val Fragment.tvGrab get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvGrab) } as BLTextView?
val ViewFinder2.tvGrab get() = this.findCachedViewById(this, R.id.tvGrab) as BLTextView?

val Activity.tvMask get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvMask) } as BLTextView?
val Fragment.tvMask get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvMask) } as BLTextView?
val ViewFinder2.tvMask get() = this.findCachedViewById(this, R.id.tvMask) as BLTextView?

val Activity.tvOrderPlace get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvOrderPlace) } as TextView?
val Fragment.tvOrderPlace get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvOrderPlace) } as TextView?
val ViewFinder2.tvOrderPlace get() = this.findCachedViewById(this, R.id.tvOrderPlace) as TextView?

val Activity.tvPushId get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvPushId) } as TextView?
val Fragment.tvPushId get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvPushId) } as TextView?
val ViewFinder2.tvPushId get() = this.findCachedViewById(this, R.id.tvPushId) as TextView?

val Activity.tvRateType get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvRateType) } as BLTextView?
val Fragment.tvRateType get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvRateType) } as BLTextView?
val ViewFinder2.tvRateType get() = this.findCachedViewById(this, R.id.tvRateType) as BLTextView?

val Activity.tvTripTime get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvTripTime) } as BLTextView?
val Fragment.tvTripTime get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.tvTripTime) } as BLTextView?
val ViewFinder2.tvTripTime get() = this.findCachedViewById(this, R.id.tvTripTime) as BLTextView?

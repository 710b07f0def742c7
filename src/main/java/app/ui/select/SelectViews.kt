package app.ui.select

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder
import com.velnono.user.R

// Activities and fragments using these accessors implement ViewFinder.
val Activity.tvCount: TextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvCount) as TextView?
val Fragment.tvCount: TextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvCount) as TextView?
val ViewFinder.tvCount: TextView? get() = findCachedView(this, R.id.tvCount) as TextView?
val Activity.tvSelectHouse: TextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvSelectHouse) as TextView?
val Fragment.tvSelectHouse: TextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvSelectHouse) as TextView?
val ViewFinder.tvSelectHouse: TextView? get() = findCachedView(this, R.id.tvSelectHouse) as TextView?
val Activity.tvTime: TextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvTime) as TextView?
val Fragment.tvTime: TextView? get() = (this as ViewFinder).findCachedView(this, R.id.tvTime) as TextView?
val ViewFinder.tvTime: TextView? get() = findCachedView(this, R.id.tvTime) as TextView?

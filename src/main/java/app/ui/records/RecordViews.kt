package app.ui.records

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

// Activities and fragments using these accessors implement ViewFinder.
val Activity.rvRecords: RecyclerView? get() = (this as ViewFinder).findCachedView(this, R.id.rvRecords) as RecyclerView?
val Fragment.rvRecords: RecyclerView? get() = (this as ViewFinder).findCachedView(this, R.id.rvRecords) as RecyclerView?
val ViewFinder.rvRecords: RecyclerView? get() = findCachedView(this, R.id.rvRecords) as RecyclerView?
val Activity.toolbar: BltToolbar? get() = (this as ViewFinder).findCachedView(this, R.id.toolbar) as BltToolbar?
val Fragment.toolbar: BltToolbar? get() = (this as ViewFinder).findCachedView(this, R.id.toolbar) as BltToolbar?
val ViewFinder.toolbar: BltToolbar? get() = findCachedView(this, R.id.toolbar) as BltToolbar?

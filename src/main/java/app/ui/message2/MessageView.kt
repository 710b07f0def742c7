package app.ui.message2

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltToolbar
import com.velnono.message.R

/**
 * All accessors here read ids from com.velnono.message.R and go through findViewByIdCached on a
 * ViewFinder2. An Activity or Fragment receiver that does not implement ViewFinder2 fails the cast
 * with ClassCastException; the ViewFinder2 overloads skip that cast. A null lookup yields null, so
 * callers must handle it with ?. or a check, while a view of the wrong class under the id throws
 * instead.
 */
inline val Activity.rvMessage get() = (this as ViewFinder2).findViewByIdCached(this, R.id.rvMessage) as RecyclerView?

inline val Fragment.rvMessage get() = (this as ViewFinder2).findViewByIdCached(this, R.id.rvMessage) as RecyclerView?

inline val ViewFinder2.rvMessage get() = findViewByIdCached(this, R.id.rvMessage) as RecyclerView?

inline val Activity.toolbar get() = (this as ViewFinder2).findViewByIdCached(this, R.id.toolbar) as BltToolbar?

inline val Fragment.toolbar get() = (this as ViewFinder2).findViewByIdCached(this, R.id.toolbar) as BltToolbar?

inline val ViewFinder2.toolbar get() = findViewByIdCached(this, R.id.toolbar) as BltToolbar?

inline val Activity.tvNoHouseNum get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvNoHouseNum) as TextView?

inline val Fragment.tvNoHouseNum get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvNoHouseNum) as TextView?

inline val ViewFinder2.tvNoHouseNum get() = findViewByIdCached(this, R.id.tvNoHouseNum) as TextView?

inline val Activity.tvNoHouseNumTips get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvNoHouseNumTips) as TextView?

inline val Fragment.tvNoHouseNumTips get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvNoHouseNumTips) as TextView?

inline val ViewFinder2.tvNoHouseNumTips get() = findViewByIdCached(this, R.id.tvNoHouseNumTips) as TextView?

inline val Activity.flHead get() = (this as ViewFinder2).findViewByIdCached(this, R.id.flHead) as FrameLayout?

inline val Fragment.flHead get() = (this as ViewFinder2).findViewByIdCached(this, R.id.flHead) as FrameLayout?

inline val ViewFinder2.flHead get() = findViewByIdCached(this, R.id.flHead) as FrameLayout?

inline val Activity.ivHead get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ivHead) as ImageView?

inline val Fragment.ivHead get() = (this as ViewFinder2).findViewByIdCached(this, R.id.ivHead) as ImageView?

inline val ViewFinder2.ivHead get() = findViewByIdCached(this, R.id.ivHead) as ImageView?

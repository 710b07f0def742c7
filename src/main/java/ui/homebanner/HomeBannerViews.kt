/*
 * Gives Activity, Fragment and ViewFinder2 receivers nullable Banner and RecyclerView properties
 * for ids in com.velnono.homemodule.R, each found through findCachedViewById on a ViewFinder2.
 */
package ui.homebanner

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.base.widget.banner.Banner
import com.velnono.homemodule.R

/**
 * An Activity or Fragment that is not a ViewFinder2 throws ClassCastException, an absent view
 * yields null, and a view of another class throws.
 */
val Activity.homeBanner: Banner? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.homeBanner) } as Banner?

val Fragment.homeBanner: Banner? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.homeBanner) } as Banner?

val ViewFinder2.homeBanner: Banner? get() = findCachedViewById(this, R.id.homeBanner) as Banner?

val Activity.rvMoudle: RecyclerView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.rvMoudle) } as RecyclerView?

val Fragment.rvMoudle: RecyclerView? get() = (this as ViewFinder2).let { it.findCachedViewById(it, R.id.rvMoudle) } as RecyclerView?

val ViewFinder2.rvMoudle: RecyclerView? get() = findCachedViewById(this, R.id.rvMoudle) as RecyclerView?

/*
 * Gives five layout TextViews three accessors each: an Activity function, a Fragment function and
 * a ViewFinder2 property. All of them return findCachedView with the receiver as finder and a
 * fixed view id. The Activity and Fragment forms cast their receiver to ViewFinder2, so they only
 * work on hosts that implement it.
 */
package app.viewext2

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.homemodule.R

// 通过 ViewFinder2 的缓存查找布局中的 TextView
fun Activity.findCheckStatusDesc(): TextView {
    // The cast throws ClassCastException if this Activity does not implement ViewFinder2.
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvCheckStatusDesc)
}
fun Fragment.findCheckStatusDesc(): TextView {
    // Same cast for Fragments; a Fragment that does not implement ViewFinder2 throws here.
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvCheckStatusDesc)
}
/**
 * Needs no cast, since the receiver is already a ViewFinder2; the getter calls findCachedView on
 * each read.
 */
val ViewFinder2.findCheckStatusDesc: TextView
    get() = findCachedView(this, R.id.tvCheckStatusDesc)
fun Activity.findDesc(): TextView {
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvDesc)
}
fun Fragment.findDesc(): TextView {
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvDesc)
}
val ViewFinder2.findDesc: TextView
    get() = findCachedView(this, R.id.tvDesc)
fun Activity.findExchangeTime(): TextView {
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvExchangeTime)
}
fun Fragment.findExchangeTime(): TextView {
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvExchangeTime)
}
val ViewFinder2.findExchangeTime: TextView
    get() = findCachedView(this, R.id.tvExchangeTime)
fun Activity.findMemo(): TextView {
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvMemo)
}
fun Fragment.findMemo(): TextView {
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvMemo)
}
val ViewFinder2.findMemo: TextView
    get() = findCachedView(this, R.id.tvMemo)
fun Activity.findTitle(): TextView {
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvTitle)
}
fun Fragment.findTitle(): TextView {
    val finder = this as ViewFinder2
    return finder.findCachedView(finder, R.id.tvTitle)
}
val ViewFinder2.findTitle: TextView
    get() = findCachedView(this, R.id.tvTitle)

/*
 * Exposes three views of the tourists layout as typed, read-only properties on Activity, Fragment
 * and ViewFinder2 receivers. Every getter ends in one findCachedView call, with the receiver
 * acting as the finder. It then casts the result to TextView, so a lookup that yields null or
 * another widget type fails at runtime instead of returning null.
 */
package app.tourists.views

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.tourists.R

// Activity and Fragment receivers must implement ViewFinder2.

val Activity.tvCount: TextView
    get() {
        // The cast lets the Activity form reuse the ViewFinder2 lookup, and a receiver without
        // that interface throws ClassCastException here before any lookup runs.
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tvCount) as TextView
    }
val Fragment.tvCount: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tvCount) as TextView
    }
val ViewFinder2.tvCount: TextView get() = findCachedView(this, R.id.tvCount) as TextView


val Activity.tvCountTitle: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tvCountTitle) as TextView
    }
val Fragment.tvCountTitle: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tvCountTitle) as TextView
    }
val ViewFinder2.tvCountTitle: TextView get() = findCachedView(this, R.id.tvCountTitle) as TextView


val Activity.tvSubTitle: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tvSubTitle) as TextView
    }
val Fragment.tvSubTitle: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findCachedView(finder, R.id.tvSubTitle) as TextView
    }
val ViewFinder2.tvSubTitle: TextView get() = findCachedView(this, R.id.tvSubTitle) as TextView

/*
 * Exposes three TextViews as read-only extension properties on ViewFinder2, Fragment and Activity.
 * Each getter looks up the id afresh through findView, passing the finder as its own first
 * argument, and casts the result. Fragment and Activity receivers must also implement ViewFinder2.
 */
package views

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.tourists.R

/**
 * Throws if findView returns null or a view that is not a TextView.
 */
val ViewFinder2.tvTitle: TextView
    get() = findView(this, R.id.tvTitle) as TextView

val Fragment.tvTitle: TextView
    get() {
        // A fragment that does not implement ViewFinder2 fails here with ClassCastException.
        val finder = this as ViewFinder2
        return finder.findView(finder, R.id.tvTitle) as TextView
    }

val Activity.tvTitle: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findView(finder, R.id.tvTitle) as TextView
    }

val ViewFinder2.tvTips: TextView
    get() = findView(this, R.id.tvTips) as TextView

val Fragment.tvTips: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findView(finder, R.id.tvTips) as TextView
    }

val Activity.tvTips: TextView
    get() {
        // The same cast applies to activities, so an activity without ViewFinder2 throws before
        // any lookup.
        val finder = this as ViewFinder2
        return finder.findView(finder, R.id.tvTips) as TextView
    }

val ViewFinder2.tvContent: TextView
    get() = findView(this, R.id.tvContent) as TextView

val Fragment.tvContent: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findView(finder, R.id.tvContent) as TextView
    }

val Activity.tvContent: TextView
    get() {
        val finder = this as ViewFinder2
        return finder.findView(finder, R.id.tvContent) as TextView
    }

/*
 * Provides the text1 and text2 views as nullable extension properties on Activity, Fragment and
 * ViewFinder2, resolved by id through ViewFinder2.findViewById. The Activity and Fragment forms
 * cast the receiver to ViewFinder2, and a host that does not implement it throws.
 */
package app.textviews

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

// TextView 视图查找的扩展属性（宿主 Activity/Fragment 需实现 ViewFinder2）
val Activity.text1: TextView?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.text1) as TextView?
    }

val Fragment.text1: TextView?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.text1) as TextView?
    }

val Activity.text2: MediumBoldTextView?
    get() {
        val finder = this as ViewFinder2
        // The view under R.id.text2 must be a MediumBoldTextView; a plain TextView there throws
        // ClassCastException.
        return finder.findViewById(finder, R.id.text2) as MediumBoldTextView?
    }

val Fragment.text2: MediumBoldTextView?
    get() {
        val finder = this as ViewFinder2
        return finder.findViewById(finder, R.id.text2) as MediumBoldTextView?
    }

// ViewFinder2 版本
val ViewFinder2.text1: TextView?
    get() = findViewById(this, R.id.text1) as TextView?

val ViewFinder2.text2: MediumBoldTextView?
    get() = findViewById(this, R.id.text2) as MediumBoldTextView?

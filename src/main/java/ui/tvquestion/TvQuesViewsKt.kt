package ui.tvquestion

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.homemodule.R

// Activities and fragments are expected to implement ViewFinder2, which caches looked-up views.

val Activity.tvQues: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvQues) as TextView?

val Fragment.tvQues: TextView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tvQues) as TextView?

val ViewFinder2.tvQues: TextView?
    get() = findViewByIdCached(this, R.id.tvQues) as TextView?

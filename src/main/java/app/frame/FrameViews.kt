package app.frame

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.tourists.R.id as Id

// Views are looked up through the cached lookup of the owner, which must implement ViewFinder2.

val Activity.fl_content: FrameLayout? get() = (this as ViewFinder2).findView(this, Id.fl_content) as FrameLayout?

val Fragment.fl_content: FrameLayout? get() = (this as ViewFinder2).findView(this, Id.fl_content) as FrameLayout?

val ViewFinder2.fl_content: FrameLayout? get() = findView(this, Id.fl_content) as FrameLayout?

package app.tip

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.SlideTextView
import com.velnono.tourists.R.id as Id

// Views are looked up through the cached lookup of the owner, which must implement ViewFinder2.

val Activity.fl_content: FrameLayout? get() = (this as ViewFinder2).findView(this, Id.fl_content) as FrameLayout?

val Fragment.fl_content: FrameLayout? get() = (this as ViewFinder2).findView(this, Id.fl_content) as FrameLayout?

val ViewFinder2.fl_content: FrameLayout? get() = findView(this, Id.fl_content) as FrameLayout?

val Activity.ll_tip: LinearLayout? get() = (this as ViewFinder2).findView(this, Id.ll_tip) as LinearLayout?

val Fragment.ll_tip: LinearLayout? get() = (this as ViewFinder2).findView(this, Id.ll_tip) as LinearLayout?

val ViewFinder2.ll_tip: LinearLayout? get() = findView(this, Id.ll_tip) as LinearLayout?

val Activity.rb_grab: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_grab) as RadioButton?

val Fragment.rb_grab: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_grab) as RadioButton?

val ViewFinder2.rb_grab: RadioButton? get() = findView(this, Id.rb_grab) as RadioButton?

val Activity.rb_grabed: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_grabed) as RadioButton?

val Fragment.rb_grabed: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_grabed) as RadioButton?

val ViewFinder2.rb_grabed: RadioButton? get() = findView(this, Id.rb_grabed) as RadioButton?

val Activity.stv_notice: SlideTextView? get() = (this as ViewFinder2).findView(this, Id.stv_notice) as SlideTextView?

val Fragment.stv_notice: SlideTextView? get() = (this as ViewFinder2).findView(this, Id.stv_notice) as SlideTextView?

val ViewFinder2.stv_notice: SlideTextView? get() = findView(this, Id.stv_notice) as SlideTextView?

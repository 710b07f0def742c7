package app.radio

import android.app.Activity
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.tourists.R.id as Id

// Views are looked up through the cached lookup of the owner, which must implement ViewFinder2.

val Activity.fl_content: FrameLayout? get() = (this as ViewFinder2).findView(this, Id.fl_content) as FrameLayout?

val Fragment.fl_content: FrameLayout? get() = (this as ViewFinder2).findView(this, Id.fl_content) as FrameLayout?

val ViewFinder2.fl_content: FrameLayout? get() = findView(this, Id.fl_content) as FrameLayout?

val Activity.rb_type1: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_type1) as RadioButton?

val Fragment.rb_type1: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_type1) as RadioButton?

val ViewFinder2.rb_type1: RadioButton? get() = findView(this, Id.rb_type1) as RadioButton?

val Activity.rb_type2: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_type2) as RadioButton?

val Fragment.rb_type2: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_type2) as RadioButton?

val ViewFinder2.rb_type2: RadioButton? get() = findView(this, Id.rb_type2) as RadioButton?

val Activity.rb_type3: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_type3) as RadioButton?

val Fragment.rb_type3: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_type3) as RadioButton?

val ViewFinder2.rb_type3: RadioButton? get() = findView(this, Id.rb_type3) as RadioButton?

val Activity.rb_type4: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_type4) as RadioButton?

val Fragment.rb_type4: RadioButton? get() = (this as ViewFinder2).findView(this, Id.rb_type4) as RadioButton?

val ViewFinder2.rb_type4: RadioButton? get() = findView(this, Id.rb_type4) as RadioButton?

val Activity.rg_type: RadioGroup? get() = (this as ViewFinder2).findView(this, Id.rg_type) as RadioGroup?

val Fragment.rg_type: RadioGroup? get() = (this as ViewFinder2).findView(this, Id.rg_type) as RadioGroup?

val ViewFinder2.rg_type: RadioGroup? get() = findView(this, Id.rg_type) as RadioGroup?

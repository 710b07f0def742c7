package app.viewbind

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.base.UntypedViewFinder

import com.velnono.tourists.R

import com.noober.background.view.BLConstraintLayout

// Activity / Fragment 须实现 UntypedViewFinder，视图经其 findView 查找
public inline
    /**
     * The receiver must implement UntypedViewFinder, or the cast throws ClassCastException. It is passed
     * as both the finder and the findView argument. The result is null when findView returns null,
     * and the cast throws if the view under bl_lottery is not a BLConstraintLayout.
     */
    fun Activity.blLottery(): BLConstraintLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.bl_lottery) } as BLConstraintLayout?

public inline
    /**
     * The same rule applies to Fragment: the cast throws unless the fragment implements
     * UntypedViewFinder.
     */
    fun Fragment.blLottery(): BLConstraintLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.bl_lottery) } as BLConstraintLayout?

public inline
    fun Activity.ivBg(): ImageView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.iv_bg) } as ImageView?

public inline
    fun Fragment.ivBg(): ImageView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.iv_bg) } as ImageView?

public inline
    fun Activity.ivUse(): ImageView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.iv_use) } as ImageView?

public inline
    fun Fragment.ivUse(): ImageView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.iv_use) } as ImageView?

public inline
    fun Activity.tvAmount(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_amount) } as TextView?

public inline
    fun Fragment.tvAmount(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_amount) } as TextView?

public inline
    fun Activity.tvTip(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_tip) } as TextView?

public inline
    fun Fragment.tvTip(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_tip) } as TextView?

public inline
    /**
     * These overloads need no receiver cast, so they fail only when the found view is of another
     * type.
     */
    fun UntypedViewFinder.blLottery(): BLConstraintLayout? =
    findView(this, R.id.bl_lottery) as BLConstraintLayout?

public inline
    fun UntypedViewFinder.ivBg(): ImageView? =
    findView(this, R.id.iv_bg) as ImageView?

public inline
    fun UntypedViewFinder.ivUse(): ImageView? =
    findView(this, R.id.iv_use) as ImageView?

public inline
    fun UntypedViewFinder.tvAmount(): TextView? =
    findView(this, R.id.tv_amount) as TextView?

public inline
    fun UntypedViewFinder.tvTip(): TextView? =
    findView(this, R.id.tv_tip) as TextView?

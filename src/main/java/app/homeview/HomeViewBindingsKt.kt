/*
 * Typed view lookups for one screen's layout. Each extension casts its receiver to
 * UntypedViewFinder, calls findView with that finder as both receiver and argument plus a fixed
 * R.id, and casts the nullable result to the expected widget class. Each of the sixteen ids has
 * three overloads: on Activity, on Fragment and on UntypedViewFinder. Only the first two cast the
 * receiver, so only they fail for hosts that do not implement the interface. No state is held
 * here, and each inline body is copied into its caller.
 */
package app.homeview

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.view.base.UntypedViewFinder

import com.velnono.homemodule.R
import com.velnono.homemodule.view.IconFontView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.base.widget.BltTextView

// Activity / Fragment 须实现 UntypedViewFinder，视图经其 findView 查找
public inline
    /**
     * The Activity must implement UntypedViewFinder, or the cast throws ClassCastException. The receiver
     * serves as both the finder and the findView argument. A missing view returns null, and a view
     * of another type throws on the cast.
     */
    fun Activity.tvFindHouse(): BltTextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tvFindHouse) } as BltTextView?

public inline
    /**
     * The Fragment must implement UntypedViewFinder, and the same null and cast rules hold.
     */
    fun Fragment.tvFindHouse(): BltTextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tvFindHouse) } as BltTextView?

public inline
    /**
     * The cast accepts any TextView subclass placed under tvSubdistrictDetail; only a view outside
     * the TextView hierarchy throws.
     */
    fun Activity.tvSubdistrictDetail(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tvSubdistrictDetail) } as TextView?

public inline
    /**
     * The cast is on the Fragment itself, so the fragment must implement UntypedViewFinder even
     * when its activity already does.
     */
    fun Fragment.tvSubdistrictDetail(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tvSubdistrictDetail) } as TextView?

public inline
    /**
     * tvTokerMsg is typed as TextSwitcher, a FrameLayout-based switcher and not a TextView, so a
     * plain TextView with this id fails the cast.
     */
    fun Activity.tvTokerMsg(): TextSwitcher? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tvTokerMsg) } as TextSwitcher?

public inline
    fun Fragment.tvTokerMsg(): TextSwitcher? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tvTokerMsg) } as TextSwitcher?

public inline
    /**
     * Unlike tvTokerMsg, this id resolves to a plain TextView, so the two message lookups return
     * unrelated types.
     */
    fun Activity.tvTopTokerMsg(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tvTopTokerMsg) } as TextView?

public inline
    fun Fragment.tvTopTokerMsg(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tvTopTokerMsg) } as TextView?

public inline
    /**
     * A missing tv_house_desc returns null rather than throwing, so callers must handle null with
     * ?. or an explicit check.
     */
    fun Activity.tv_house_desc(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_house_desc) } as TextView?

public inline
    fun Fragment.tv_house_desc(): TextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_house_desc) } as TextView?

public inline
    /**
     * The cast requires MediumBoldTextView exactly or a subclass. A plain TextView under
     * tv_subdistrict_title throws.
     */
    fun Activity.tv_subdistrict_title(): MediumBoldTextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_subdistrict_title) } as MediumBoldTextView?

public inline
    /**
     * The same exact-or-subclass rule for MediumBoldTextView applies in the Fragment overload.
     */
    fun Fragment.tv_subdistrict_title(): MediumBoldTextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_subdistrict_title) } as MediumBoldTextView?

public inline
    /**
     * tv_title shares tv_subdistrict_title's MediumBoldTextView type, so a layout that uses a
     * plain TextView here throws at the cast.
     */
    fun Activity.tv_title(): MediumBoldTextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_title) } as MediumBoldTextView?

public inline
    fun Fragment.tv_title(): MediumBoldTextView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.tv_title) } as MediumBoldTextView?

public inline
    /**
     * The target is androidx ConstraintLayout, so a ConstraintLayout from another package under
     * clFindHouse fails the cast.
     */
    fun Activity.clFindHouse(): ConstraintLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.clFindHouse) } as ConstraintLayout?

public inline
    fun Fragment.clFindHouse(): ConstraintLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.clFindHouse) } as ConstraintLayout?

public inline
    fun Activity.cl_sub_info(): ConstraintLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.cl_sub_info) } as ConstraintLayout?

public inline
    fun Fragment.cl_sub_info(): ConstraintLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.cl_sub_info) } as ConstraintLayout?

public inline
    /**
     * cl_toolbar uses the same ConstraintLayout cast; the result is only as current as the view
     * that findView returns.
     */
    fun Activity.cl_toolbar(): ConstraintLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.cl_toolbar) } as ConstraintLayout?

public inline
    fun Fragment.cl_toolbar(): ConstraintLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.cl_toolbar) } as ConstraintLayout?

public inline
    /**
     * The cast targets the androidx CoordinatorLayout class imported above.
     */
    fun Activity.coordinatorLayout(): CoordinatorLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.coordinatorLayout) } as CoordinatorLayout?

public inline
    fun Fragment.coordinatorLayout(): CoordinatorLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.coordinatorLayout) } as CoordinatorLayout?

public inline
    /**
     * IconFontView comes from the module's own view package, and the cast requires that class or a
     * subclass.
     */
    fun Activity.ic_collapse(): IconFontView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.ic_collapse) } as IconFontView?

public inline
    fun Fragment.ic_collapse(): IconFontView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.ic_collapse) } as IconFontView?

public inline
    /**
     * ic_collect1 uses the same IconFontView cast as ic_collapse.
     */
    fun Activity.ic_collect1(): IconFontView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.ic_collect1) } as IconFontView?

public inline
    fun Fragment.ic_collect1(): IconFontView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.ic_collect1) } as IconFontView?

public inline
    /**
     * Subclasses such as AppCompatImageView, which AppCompat inflation substitutes for ImageView,
     * still pass this cast.
     */
    fun Activity.ivHeadPortrait(): ImageView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.ivHeadPortrait) } as ImageView?

public inline
    fun Fragment.ivHeadPortrait(): ImageView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.ivHeadPortrait) } as ImageView?

public inline
    /**
     * The cast targets androidx RecyclerView, so any other list widget under this id throws.
     */
    fun Activity.lv_hot_subdistrict_house_list(): RecyclerView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.lv_hot_subdistrict_house_list) } as RecyclerView?

public inline
    fun Fragment.lv_hot_subdistrict_house_list(): RecyclerView? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.lv_hot_subdistrict_house_list) } as RecyclerView?

public inline
    /**
     * Any ViewGroup other than LinearLayout, or a subclass of it, under rl_house_list throws at
     * the cast.
     */
    fun Activity.rl_house_list(): LinearLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.rl_house_list) } as LinearLayout?

public inline
    fun Fragment.rl_house_list(): LinearLayout? =
    (this as UntypedViewFinder).let { it.findView(it, R.id.rl_house_list) } as LinearLayout?

public inline
    /**
     * The UntypedViewFinder overloads call findView directly without a receiver cast. Null means the id
     * was not found, and a view of another type still throws.
     */
    fun UntypedViewFinder.rl_house_list(): LinearLayout? =
    findView(this, R.id.rl_house_list) as LinearLayout?

public inline
    /**
     * With no receiver cast, this overload works for any UntypedViewFinder implementer, not only
     * activities and fragments.
     */
    fun UntypedViewFinder.tvFindHouse(): BltTextView? =
    findView(this, R.id.tvFindHouse) as BltTextView?

public inline
    fun UntypedViewFinder.tvSubdistrictDetail(): TextView? =
    findView(this, R.id.tvSubdistrictDetail) as TextView?

public inline
    fun UntypedViewFinder.tvTokerMsg(): TextSwitcher? =
    findView(this, R.id.tvTokerMsg) as TextSwitcher?

public inline
    fun UntypedViewFinder.tvTopTokerMsg(): TextView? =
    findView(this, R.id.tvTopTokerMsg) as TextView?

public inline
    fun UntypedViewFinder.tv_house_desc(): TextView? =
    findView(this, R.id.tv_house_desc) as TextView?

public inline
    fun UntypedViewFinder.tv_subdistrict_title(): MediumBoldTextView? =
    findView(this, R.id.tv_subdistrict_title) as MediumBoldTextView?

public inline
    fun UntypedViewFinder.tv_title(): MediumBoldTextView? =
    findView(this, R.id.tv_title) as MediumBoldTextView?

public inline
    /**
     * findView receives this finder both as receiver and as argument, exactly as the Activity path
     * does after its cast.
     */
    fun UntypedViewFinder.clFindHouse(): ConstraintLayout? =
    findView(this, R.id.clFindHouse) as ConstraintLayout?

public inline
    fun UntypedViewFinder.cl_sub_info(): ConstraintLayout? =
    findView(this, R.id.cl_sub_info) as ConstraintLayout?

public inline
    fun UntypedViewFinder.cl_toolbar(): ConstraintLayout? =
    findView(this, R.id.cl_toolbar) as ConstraintLayout?

public inline
    /**
     * The result matches the Activity and Fragment coordinatorLayout overloads when they are given
     * the same finder.
     */
    fun UntypedViewFinder.coordinatorLayout(): CoordinatorLayout? =
    findView(this, R.id.coordinatorLayout) as CoordinatorLayout?

public inline
    fun UntypedViewFinder.ic_collapse(): IconFontView? =
    findView(this, R.id.ic_collapse) as IconFontView?

public inline
    fun UntypedViewFinder.ic_collect1(): IconFontView? =
    findView(this, R.id.ic_collect1) as IconFontView?

public inline
    fun UntypedViewFinder.ivHeadPortrait(): ImageView? =
    findView(this, R.id.ivHeadPortrait) as ImageView?

public inline
    /**
     * Null from findView passes through the nullable cast unchanged; only a non-null view of the
     * wrong class throws.
     */
    fun UntypedViewFinder.lv_hot_subdistrict_house_list(): RecyclerView? =
    findView(this, R.id.lv_hot_subdistrict_house_list) as RecyclerView?

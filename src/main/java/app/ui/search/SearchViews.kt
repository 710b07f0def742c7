/*
 * Gives the search screen typed, nullable access to its views, one id at a time. Each id is
 * exposed on Activity, Fragment and UntypedViewFinder receivers, and all three end in the same
 * findViewByIdCached call. Ids here resolve through com.velnono.homemodule.R, so the layout must
 * use that module's resource ids for these lookups to match. The getters are inline, so each read
 * repeats the lookup and the cast at the call site instead of holding a field. The similar ids
 * filterLl and llFilter are separate entries that both expect a LinearLayout, and renaming one
 * does not redirect the other.
 */
package app.ui.search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.base.UntypedViewFinder
import com.velnono.homemodule.R
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

/**
 * The Activity form casts itself to UntypedViewFinder, then inside let passes that same finder as
 * both the receiver and the first argument of findViewByIdCached. The result is cast to
 * BLLinearLayout?, so the view under llSearch must be a BLLinearLayout or a subclass of it. A
 * plain LinearLayout there throws ClassCastException, while an absent view yields null. The same
 * rule holds for tvStartSearch, whose getters require a BLTextView rather than a TextView. Every
 * getter below has this shape and differs only in its id and target type.
 */
inline val Activity.getLlSearch: BLLinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llSearch) } as BLLinearLayout?

inline val Fragment.getLlSearch: BLLinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llSearch) } as BLLinearLayout?

inline val UntypedViewFinder.getLlSearch: BLLinearLayout?
    get() = findViewByIdCached(this, R.id.llSearch) as BLLinearLayout?


inline val Activity.getLlTimeSort: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llTimeSort) } as LinearLayout?

inline val Fragment.getLlTimeSort: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llTimeSort) } as LinearLayout?

inline val UntypedViewFinder.getLlTimeSort: LinearLayout?
    get() = findViewByIdCached(this, R.id.llTimeSort) as LinearLayout?


inline val Activity.getLlType: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llType) } as LinearLayout?

inline val Fragment.getLlType: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llType) } as LinearLayout?

inline val UntypedViewFinder.getLlType: LinearLayout?
    get() = findViewByIdCached(this, R.id.llType) as LinearLayout?


inline val Activity.getRvSheetHouses: RecyclerView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.rvSheetHouses) } as RecyclerView?

inline val Fragment.getRvSheetHouses: RecyclerView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.rvSheetHouses) } as RecyclerView?

inline val UntypedViewFinder.getRvSheetHouses: RecyclerView?
    get() = findViewByIdCached(this, R.id.rvSheetHouses) as RecyclerView?


inline val Activity.getSwipeRefreshLayout: SwipeRefreshLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.swipeRefreshLayout) } as SwipeRefreshLayout?

inline val Fragment.getSwipeRefreshLayout: SwipeRefreshLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.swipeRefreshLayout) } as SwipeRefreshLayout?

inline val UntypedViewFinder.getSwipeRefreshLayout: SwipeRefreshLayout?
    get() = findViewByIdCached(this, R.id.swipeRefreshLayout) as SwipeRefreshLayout?


inline val Activity.getTvArea: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvArea) } as TextView?

inline val Fragment.getTvArea: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvArea) } as TextView?

inline val UntypedViewFinder.getTvArea: TextView?
    get() = findViewByIdCached(this, R.id.tvArea) as TextView?


inline val Activity.getTvStartSearch: BLTextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvStartSearch) } as BLTextView?

inline val Fragment.getTvStartSearch: BLTextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvStartSearch) } as BLTextView?

inline val UntypedViewFinder.getTvStartSearch: BLTextView?
    get() = findViewByIdCached(this, R.id.tvStartSearch) as BLTextView?


inline val Activity.getTvTimeSort: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvTimeSort) } as TextView?

inline val Fragment.getTvTimeSort: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvTimeSort) } as TextView?

inline val UntypedViewFinder.getTvTimeSort: TextView?
    get() = findViewByIdCached(this, R.id.tvTimeSort) as TextView?


inline val Activity.getTvType: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvType) } as TextView?

inline val Fragment.getTvType: TextView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.tvType) } as TextView?

inline val UntypedViewFinder.getTvType: TextView?
    get() = findViewByIdCached(this, R.id.tvType) as TextView?


inline val Activity.getEtSearch: EditText?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.etSearch) } as EditText?

inline val Fragment.getEtSearch: EditText?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.etSearch) } as EditText?

inline val UntypedViewFinder.getEtSearch: EditText?
    get() = findViewByIdCached(this, R.id.etSearch) as EditText?


inline val Activity.getFilterLl: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.filterLl) } as LinearLayout?

inline val Fragment.getFilterLl: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.filterLl) } as LinearLayout?

inline val UntypedViewFinder.getFilterLl: LinearLayout?
    get() = findViewByIdCached(this, R.id.filterLl) as LinearLayout?


inline val Activity.getIvArea: ImageView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.ivArea) } as ImageView?

inline val Fragment.getIvArea: ImageView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.ivArea) } as ImageView?

inline val UntypedViewFinder.getIvArea: ImageView?
    get() = findViewByIdCached(this, R.id.ivArea) as ImageView?


inline val Activity.getIvDelSearch: ImageView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.ivDelSearch) } as ImageView?

inline val Fragment.getIvDelSearch: ImageView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.ivDelSearch) } as ImageView?

inline val UntypedViewFinder.getIvDelSearch: ImageView?
    get() = findViewByIdCached(this, R.id.ivDelSearch) as ImageView?


inline val Activity.getIvTimeSort: ImageView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.ivTimeSort) } as ImageView?

inline val Fragment.getIvTimeSort: ImageView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.ivTimeSort) } as ImageView?

inline val UntypedViewFinder.getIvTimeSort: ImageView?
    get() = findViewByIdCached(this, R.id.ivTimeSort) as ImageView?


inline val Activity.getIvType: ImageView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.ivType) } as ImageView?

inline val Fragment.getIvType: ImageView?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.ivType) } as ImageView?

inline val UntypedViewFinder.getIvType: ImageView?
    get() = findViewByIdCached(this, R.id.ivType) as ImageView?


inline val Activity.getLayoutRule: ConstraintLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.layoutRule) } as ConstraintLayout?

inline val Fragment.getLayoutRule: ConstraintLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.layoutRule) } as ConstraintLayout?

inline val UntypedViewFinder.getLayoutRule: ConstraintLayout?
    get() = findViewByIdCached(this, R.id.layoutRule) as ConstraintLayout?


inline val Activity.getLlArea: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llArea) } as LinearLayout?

inline val Fragment.getLlArea: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llArea) } as LinearLayout?

inline val UntypedViewFinder.getLlArea: LinearLayout?
    get() = findViewByIdCached(this, R.id.llArea) as LinearLayout?


inline val Activity.getLlFilter: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llFilter) } as LinearLayout?

inline val Fragment.getLlFilter: LinearLayout?
    get() = (this as UntypedViewFinder).let { it.findViewByIdCached(it, R.id.llFilter) } as LinearLayout?

inline val UntypedViewFinder.getLlFilter: LinearLayout?
    get() = findViewByIdCached(this, R.id.llFilter) as LinearLayout?

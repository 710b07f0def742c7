package app.ui.calendar

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.haibin.calendarview.CalendarView
import com.velnono.homemodule.R

/**
 * Each accessor casts its receiver to ViewFinder2, so an Activity or Fragment that does not
 * implement it throws ClassCastException on first use instead of returning null. The trailing
 * CalendarView? cast lets a null lookup result pass through as null, but a view of another class
 * under this id still throws. Ids come from com.velnono.homemodule.R, so the layout must use that
 * module's resources.
 */
inline val Activity.calendar_view get() = (this as ViewFinder2).findViewByIdCached(this, R.id.calendar_view) as CalendarView?
inline val Fragment.calendar_view get() = (this as ViewFinder2).findViewByIdCached(this, R.id.calendar_view) as CalendarView?
inline val ViewFinder2.calendar_view get() = findViewByIdCached(this, R.id.calendar_view) as CalendarView?

inline val Activity.fl_date_forward get() = (this as ViewFinder2).findViewByIdCached(this, R.id.fl_date_forward) as FrameLayout?
inline val Fragment.fl_date_forward get() = (this as ViewFinder2).findViewByIdCached(this, R.id.fl_date_forward) as FrameLayout?
inline val ViewFinder2.fl_date_forward get() = findViewByIdCached(this, R.id.fl_date_forward) as FrameLayout?

inline val Activity.fl_date_next get() = (this as ViewFinder2).findViewByIdCached(this, R.id.fl_date_next) as FrameLayout?
inline val Fragment.fl_date_next get() = (this as ViewFinder2).findViewByIdCached(this, R.id.fl_date_next) as FrameLayout?
inline val ViewFinder2.fl_date_next get() = findViewByIdCached(this, R.id.fl_date_next) as FrameLayout?

inline val Activity.tv_title_date get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_title_date) as TextView?
inline val Fragment.tv_title_date get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_title_date) as TextView?
inline val ViewFinder2.tv_title_date get() = findViewByIdCached(this, R.id.tv_title_date) as TextView?

inline val Activity.tv_cancel get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_cancel) as TextView?
inline val Fragment.tv_cancel get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_cancel) as TextView?
inline val ViewFinder2.tv_cancel get() = findViewByIdCached(this, R.id.tv_cancel) as TextView?

inline val Activity.tv_sure get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_sure) as TextView?
inline val Fragment.tv_sure get() = (this as ViewFinder2).findViewByIdCached(this, R.id.tv_sure) as TextView?
inline val ViewFinder2.tv_sure get() = findViewByIdCached(this, R.id.tv_sure) as TextView?

/*
 * Extension properties that fetch child views by id through findViewById. Each read searches the
 * receiver's hierarchy again, and nothing is cached.
 */
package app.ui.calendar2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.velnono.homemodule.R

/**
 * Null when neither the receiver nor any of its descendants has this id.
 */
inline val View.calendar_view: CalendarView?
    get() = findViewById(R.id.calendar_view)

inline val View.fl_date_forward: FrameLayout?
    get() = findViewById(R.id.fl_date_forward)

inline val View.fl_date_next: FrameLayout?
    get() = findViewById(R.id.fl_date_next)

inline val View.tv_cancel: TextView?
    get() = findViewById(R.id.tv_cancel)

inline val View.tv_sure: TextView?
    get() = findViewById(R.id.tv_sure)

inline val View.tv_title_date: TextView?
    get() = findViewById(R.id.tv_title_date)

/*
 * Typed lookups for a filter panel: a radio group with metro, area and company options, two
 * containers, clear and confirm controls, a cover view and a selection list with its count label.
 * Each calls findViewById with an ID from the base module's R. That search covers the receiver and
 * its descendants and yields null when no view matches.
 */
package q71

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnono.base.R
import com.velnono.base.widget.BltTextView

/**
 * Nothing is cached, so every call walks the hierarchy again; callers that reuse a view should
 * keep the result.
 */
fun View.findRgSelect(): RadioGroup?{
    return findViewById(R.id.rg_select)
}

fun View.findRbMetro(): RadioButton?{
    return findViewById(R.id.rb_metro)
}

fun View.findRbArea(): RadioButton?{
    return findViewById(R.id.rb_area)
}

fun View.findRbCompany(): RadioButton?{
    return findViewById(R.id.rb_company)
}

fun View.findLlContainer(): LinearLayout?{
    return findViewById(R.id.ll_container)
}

fun View.findLlFilterContent(): LinearLayout?{
    return findViewById(R.id.llFilterContent)
}

/**
 * BltTextView here comes from com.map.base, not from the com.velnono.base.widget class used by the
 * detail and card helpers.
 */
fun View.findFilterClean(): BltTextView?{
    // If the view with this ID is not the imported BltTextView, this return throws
    // ClassCastException instead of yielding null.
    return findViewById(R.id.filter_clean)
}

fun View.findFilterSure(): Button?{
    return findViewById(R.id.filter_sure)
}

fun View.findViewSelectCover(): View?{
    return findViewById(R.id.view_select_cover)
}

fun View.findLlSel(): LinearLayout?{
    return findViewById(R.id.ll_sel)
}

fun View.findTvSelNum(): TextView?{
    return findViewById(R.id.tv_sel_num)
}

fun View.findRvSel(): RecyclerView?{
    return findViewById(R.id.rv_sel)
}

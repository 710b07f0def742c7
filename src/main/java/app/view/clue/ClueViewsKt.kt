package app.view.clue

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.tourists.R

/**
 * Activity扩展View
 */
val Activity.rv_operate_clue: RecyclerView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.rv_operate_clue) as RecyclerView?

/**
 * Fragment扩展View
 */
val Fragment.rv_operate_clue: RecyclerView?
    get() = (this as ViewFinder2).findViewByIdCached(this, R.id.rv_operate_clue) as RecyclerView?

/**
 * ViewFinder扩展View
 */
val ViewFinder2.rv_operate_clue: RecyclerView?
    get() = findViewByIdCached(this, R.id.rv_operate_clue) as RecyclerView?

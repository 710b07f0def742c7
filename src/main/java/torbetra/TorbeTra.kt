/*
 * Exposes rvItem as a NoScrollRecyclerView on Activity, Fragment and ViewFinder2 receivers, looked
 * up through ViewFinder2.find with com.velnono.base.R.id.rvItem.
 */
package torbetra

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.R
import com.velnono.base.widget.NoScrollRecyclerView

/**
 * Typed accessors for views looked up by id through [ViewFinder2].
 */
inline val Activity.rvItem: NoScrollRecyclerView get() = (this as ViewFinder2).find(this, R.id.rvItem) as NoScrollRecyclerView
/**
 * A Fragment that does not implement ViewFinder2 fails with ClassCastException here.
 */
inline val Fragment.rvItem: NoScrollRecyclerView get() = (this as ViewFinder2).find(this, R.id.rvItem) as NoScrollRecyclerView
inline val ViewFinder2.rvItem: NoScrollRecyclerView get() = find(this, R.id.rvItem) as NoScrollRecyclerView

package app.reason

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.ViewFinder2
import com.velnono.tourists.R
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView

/**
 * Ids resolve through com.velnono.tourists.R, the same R class the renters views use. The Fragment
 * variants need the Fragment itself to implement ViewFinder2, not its host Activity.
 */
val Activity.etNumberOfHouses get() = (this as ViewFinder2).run { findView<BLEditText>(R.id.etNumberOfHouses) }
val Fragment.etNumberOfHouses get() = (this as ViewFinder2).run { findView<BLEditText>(R.id.etNumberOfHouses) }
val ViewFinder2.etNumberOfHouses get() = findView<BLEditText>(R.id.etNumberOfHouses)

val Activity.rvReason get() = (this as ViewFinder2).run { findView<RecyclerView>(R.id.rvReason) }
val Fragment.rvReason get() = (this as ViewFinder2).run { findView<RecyclerView>(R.id.rvReason) }
val ViewFinder2.rvReason get() = findView<RecyclerView>(R.id.rvReason)

val Activity.tvSubmit get() = (this as ViewFinder2).run { findView<BLTextView>(R.id.tvSubmit) }
val Fragment.tvSubmit get() = (this as ViewFinder2).run { findView<BLTextView>(R.id.tvSubmit) }
val ViewFinder2.tvSubmit get() = findView<BLTextView>(R.id.tvSubmit)

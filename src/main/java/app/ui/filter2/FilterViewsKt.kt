/*
 * View getters for a filter layout, resolved against ids in com.velnono.base.R. Each access is a
 * fresh findViewById call, so repeated reads repeat the search.
 */
package app.ui.filter2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

inline val View.clBottom: ConstraintLayout?
    get() = findViewById(R.id.clBottom)

inline val View.divider: View?
    get() = findViewById(R.id.divider)

inline val View.rvFilterSection: RecyclerView?
    get() = findViewById(R.id.rvFilterSection)

/**
 * Typed as BltTextView because findViewById's type argument is inferred from the declared type.
 */
inline val View.tvClear: BltTextView?
    get() = findViewById(R.id.tvClear)

inline val View.tvConfirm: BltTextView?
    get() = findViewById(R.id.tvConfirm)

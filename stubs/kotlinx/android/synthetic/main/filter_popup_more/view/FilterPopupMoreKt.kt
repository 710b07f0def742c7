// Stand-in for the kotlinx.android.synthetic accessors of layout filter_popup_more (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.filter_popup_more.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

val View.rvFilterSection: RecyclerView get() = findViewById(R.id.rvFilterSection)
val View.tvClear: BltTextView get() = findViewById(R.id.tvClear)
val View.tvConfirm: BltTextView get() = findViewById(R.id.tvConfirm)

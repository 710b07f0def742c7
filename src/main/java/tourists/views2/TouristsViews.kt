/*
 * Gives any view by-id lookups for the tourists module's list, description, close text and title,
 * using that module's R ids.
 */
package tourists.views2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLTextView

val View.rvContent: RecyclerView get() = findViewById(R.id.rvContent)

val View.tvDesc: BLTextView get() = findViewById(R.id.tvDesc)

val View.tvClose: BLTextView get() = findViewById(R.id.tvClose)

val View.tvTitle: MediumBoldTextView get() = findViewById(R.id.tvTitle)

package app.filter.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.R

/**
 * Looks up com.velnono.base.R ids only; null if no descendant carries rvFilterSection.
 */
fun View.findRvFilterSection() = findViewById<RecyclerView>(R.id.rvFilterSection)

package app.tag

import android.view.View
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

/**
 * The id comes from com.velnono.base.R, not from a feature module's R.
 */
fun View.findTvTag(): BltTextView? = findViewById<BltTextView>(R.id.tvTag)

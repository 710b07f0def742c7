/*
 * Looks up one TextView by tv_text, null when absent.
 */
package textviews2

import android.view.View
import android.widget.TextView
import com.velnono.tourists.R

inline val View.tvText : TextView?
    get() = findViewById(R.id.tv_text)

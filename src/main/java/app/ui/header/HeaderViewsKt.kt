/*
 * Nullable view getters for a header layout, each looking up its id from com.velnono.base.R
 * through findViewById on every access.
 */
package app.ui.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.R

inline val View.iv_header_portrait: ImageView?
    get() = findViewById(R.id.iv_header_portrait)

inline val View.tv_content: TextView?
    get() = findViewById(R.id.tv_content)

inline val View.tv_name: TextView?
    get() = findViewById(R.id.tv_name)

inline val View.tv_time: TextView?
    get() = findViewById(R.id.tv_time)

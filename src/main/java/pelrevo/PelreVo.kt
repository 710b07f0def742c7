/*
 * Looks up one ImageView by the tourists module's iv_close id.
 */
package pelrevo

import android.view.View
import android.widget.ImageView
import com.velnono.tourists.R

inline val View.ivClose : ImageView?
    get() = findViewById(R.id.iv_close)

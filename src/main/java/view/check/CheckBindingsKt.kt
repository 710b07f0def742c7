/*
 * Each getter runs findViewById on every read and returns null when the id is missing.
 */
package view.check

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.tourists.R

val View.ivCheck: ImageView?
    get() = findViewById(R.id.ivCheck)

val View.tvCloseContent: TextView?
    get() = findViewById(R.id.tvCloseContent)

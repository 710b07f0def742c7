/*
 * Extension getters for a message screen that find each view by id with findViewById on every
 * read, using ids from com.velnono.message.R.
 */
package app.ui.message3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.BltToolbar
import com.velnono.message.R

inline val View.flHead: FrameLayout?
    get() = findViewById(R.id.flHead)

inline val View.ivHead: ImageView?
    get() = findViewById(R.id.ivHead)

inline val View.rvMessage: RecyclerView?
    get() = findViewById(R.id.rvMessage)

/**
 * Typed as BltToolbar; the declared type is what findViewById is inferred to return.
 */
inline val View.toolbar: BltToolbar?
    get() = findViewById(R.id.toolbar)

inline val View.tvNoHouseNum: TextView?
    get() = findViewById(R.id.tvNoHouseNum)

inline val View.tvNoHouseNumTips: TextView?
    get() = findViewById(R.id.tvNoHouseNumTips)

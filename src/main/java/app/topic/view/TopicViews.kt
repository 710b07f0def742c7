package app.topic.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velnono.base.widget.MediumBoldTextView
import com.velnono.topic.R

/**
 * These ids come from the com.velnono.topic R class, so a view inflated from another module's layout
 * may return null.
 */
val View.clToolbar
    inline get() = findViewById<ConstraintLayout>(R.id.clToolbar)

val View.ivBack
    inline get() = findViewById<AppCompatImageView>(R.id.ivBack)

val View.rvMessage
    inline get() = findViewById<RecyclerView>(R.id.rvMessage)

val View.srlLayout
    inline get() = findViewById<SwipeRefreshLayout>(R.id.srlLayout)

val View.tvTitle
    inline get() = findViewById<MediumBoldTextView>(R.id.tvTitle)

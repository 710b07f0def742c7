package app.ui.logo

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.topic.R

// Activity and Fragment receivers are expected to implement ViewFinder2, which resolves the views.
inline val Activity.ivLogo: ImageView
    get() = (this as ViewFinder2).findViewById(this, R.id.ivLogo) as ImageView

/**
 * Throws ClassCastException when the Fragment is not a ViewFinder2 or the view is not an ImageView.
 */
inline val Fragment.ivLogo: ImageView
get() = (this as ViewFinder2).findViewById(this, R.id.ivLogo) as ImageView

inline val Activity.tv_message: TextView
    get() = (this as ViewFinder2).findViewById(this, R.id.tv_message) as TextView

inline val Fragment.tv_message: TextView
    get() = (this as ViewFinder2).findViewById(this, R.id.tv_message) as TextView


/**
 * Getters have no backing field, so each read repeats the lookup.
 */
inline val ViewFinder2.ivLogo: ImageView
    get() = findViewById(this, R.id.ivLogo) as ImageView

inline val ViewFinder2.tv_message: TextView
    get() = findViewById(this, R.id.tv_message) as TextView

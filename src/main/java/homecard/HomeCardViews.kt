/*
 * Extension properties expose a home card's four image slots, their layout containers and a spacer
 * by resource id on any View, returning null when the id is not found.
 */
package homecard

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.widget.SWImageView
import com.velnono.homemodule.R

val View.clLeft: ConstraintLayout?
    get() = findViewById(R.id.cl_left)

val View.clLeftBottom: ConstraintLayout?
    get() = findViewById(R.id.cl_left_bottom)

val View.clRightBottomLeft: ConstraintLayout?
    get() = findViewById(R.id.cl_right_bottom_left)

val View.clRightTop: ConstraintLayout?
    get() = findViewById(R.id.cl_right_top)

val View.ivLeft: SWImageView?
    get() = findViewById(R.id.iv_left)

val View.ivLeftBottom: SWImageView?
    get() = findViewById(R.id.iv_left_bottom)

val View.ivRightBottomLeft: SWImageView?
    get() = findViewById(R.id.iv_right_bottom_left)

val View.ivRightTop: SWImageView?
    get() = findViewById(R.id.iv_right_top)

/**
 * Typed as plain View, so any view class under this id matches.
 */
val View.viewSpace: View?
    get() = findViewById(R.id.view_space)

/*
 * Getters for the views of a grab screen, each a findViewById lookup on the receiver using ids
 * from com.velnono.tourists.R. Being inline, each property body is copied into the caller, so
 * every read walks the view tree again. Results are nullable, and callers must handle a layout
 * that lacks the id.
 */
package app.ui.grab

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout

inline val View.banner: ImageView?
    get() = findViewById(R.id.banner)

inline val View.llAdvanceGrabTime: LinearLayout?
    get() = findViewById(R.id.llAdvanceGrabTime)

/**
 * BLLinearLayout here and BLConstraintLayout below come from com.noober.background; the declared
 * type decides what findViewById is asked to return.
 */
inline val View.llGrab: BLLinearLayout?
    get() = findViewById(R.id.llGrab)

inline val View.llHead: BLConstraintLayout?
    get() = findViewById(R.id.llHead)

inline val View.llLookAccount: LinearLayout?
    get() = findViewById(R.id.llLookAccount)

inline val View.llSignMoney: LinearLayout?
    get() = findViewById(R.id.llSignMoney)

inline val View.llSignNum: LinearLayout?
    get() = findViewById(R.id.llSignNum)

inline val View.rvGrab: RecyclerView?
    get() = findViewById(R.id.rvGrab)

inline val View.tvAdvanceGrabTime: TextView?
    get() = findViewById(R.id.tvAdvanceGrabTime)

inline val View.tvLookAmount: TextView?
    get() = findViewById(R.id.tvLookAmount)

inline val View.tvPushCount: MediumBoldTextView?
    get() = findViewById(R.id.tvPushCount)

inline val View.tvSignMoney: TextView?
    get() = findViewById(R.id.tvSignMoney)

inline val View.tvSignNum: TextView?
    get() = findViewById(R.id.tvSignNum)

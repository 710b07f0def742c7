/*
 * Extension lookups for a community info layout. Each getter calls findViewById on the receiver
 * with one fixed id from the home module's R. It returns the typed view, or null when the
 * receiver's tree has no view with that id.
 */
package app.community.info

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.widget.RoundedImageView
import com.google.android.flexbox.FlexboxLayout
import com.velnono.homemodule.R

/**
 * Being inline, each call repeats the tree search at the call site, so a caller that touches a
 * view often should keep the result.
 */
inline fun View.getFlHouseTag(): FlexboxLayout? = findViewById(R.id.fl_house_tag)

inline fun View.getFlPersonTag(): FlexboxLayout? = findViewById(R.id.fl_person_tag)

inline fun View.getLlDesc(): LinearLayout? = findViewById(R.id.ll_desc)

/**
 * If riv_head belongs to a view of another class, the cast to RoundedImageView fails at the call
 * instead of returning null.
 */
inline fun View.getRivHead(): RoundedImageView? = findViewById(R.id.riv_head)

inline fun View.getRvCommunityInfo(): RecyclerView? = findViewById(R.id.rvCommunityInfo)

inline fun View.getTvDemandCnt(): TextView? = findViewById(R.id.tvDemandCnt)

inline fun View.getTvEvalCnt(): TextView? = findViewById(R.id.tvEvalCnt)

inline fun View.getTvScore(): TextView? = findViewById(R.id.tvScore)

inline fun View.getTvTitle(): TextView? = findViewById(R.id.tvTitle)

inline fun View.getTvArrive(): TextView? = findViewById(R.id.tv_arrive)

inline fun View.getTvNoSee(): TextView? = findViewById(R.id.tv_no_see)

inline fun View.getViewLine(): View? = findViewById(R.id.viewLine)

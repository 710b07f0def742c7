/*
 * Typed findViewById extensions for views whose ids come from the user module's R class rather
 * than the base one. Each call searches the receiver's subtree afresh and caches nothing, so every
 * repeated call walks the tree again. It returns null if the layout lacks the id.
 */
package app.profile.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.widget.RoundedImageView
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

fun View.findClParent() = findViewById<ConstraintLayout>(R.id.clParent)
fun View.findFlHouseTag() = findViewById<FlexboxLayout>(R.id.fl_house_tag)
fun View.findFlPersonTag() = findViewById<FlexboxLayout>(R.id.fl_person_tag)
fun View.findLlDesc() = findViewById<LinearLayout>(R.id.ll_desc)
fun View.findRivHead() = findViewById<RoundedImageView>(R.id.riv_head)
fun View.findRvRecord() = findViewById<RecyclerView>(R.id.rvRecord)
fun View.findSrlLayout() = findViewById<SwipeRefreshLayout>(R.id.srlLayout)
fun View.findToolBar() = findViewById<BltToolbar>(R.id.toolBar)
fun View.findTvDemandCnt() = findViewById<TextView>(R.id.tvDemandCnt)
fun View.findTvEvalCnt() = findViewById<TextView>(R.id.tvEvalCnt)
fun View.findTvScore() = findViewById<TextView>(R.id.tvScore)
/**
 * Clashes by name with the product findTvTitle, which looks up tv_title instead; import the
 * intended package.
 */
fun View.findTvTitle() = findViewById<TextView>(R.id.tvTitle)
fun View.findViewOne() = findViewById<View>(R.id.viewOne)

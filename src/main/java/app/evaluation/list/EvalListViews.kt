/*
 * Three typed lookups by id under the receiver, with ids taken from the user module's resources.
 */
package app.evaluation.list

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velnono.base.widget.BltToolbar
import com.velnono.user.R

fun View.findRootView() = findViewById<ConstraintLayout>(R.id.rootView)
fun View.findRvEvalList() = findViewById<RecyclerView>(R.id.rvEvalList)
/**
 * Gives null when the receiver's subtree holds no tool_bar id.
 */
fun View.findToolBar() = findViewById<BltToolbar>(R.id.tool_bar)

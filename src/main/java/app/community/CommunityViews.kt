/*
 * Gives any View typed, nullable lookups for ids in com.velnono.homemodule.R. Each call searches
 * the receiver and its descendants through findViewById and returns null when the id is not in
 * that subtree. Nothing is cached, so every call repeats the search.
 */
package app.community

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

fun View.findClToolbar(): ConstraintLayout? = findViewById<ConstraintLayout>(R.id.clToolbar)
fun View.findIvBack(): AppCompatImageView? = findViewById<AppCompatImageView>(R.id.ivBack)
/**
 * app.spinner also declares a findTvTitle, which returns a plain TextView from a different R. The
 * caller's import decides which of the two runs.
 */
fun View.findTvTitle(): MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.tvTitle)

fun View.findClHead(): ConstraintLayout? = findViewById<ConstraintLayout>(R.id.clHead)
fun View.findSrlLayout(): SwipeRefreshLayout? = findViewById<SwipeRefreshLayout>(R.id.srlLayout)
fun View.findIvSubdistrict(): ImageView? = findViewById<ImageView>(R.id.ivSubdistrict)
fun View.findTvSubdistrictName(): MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.tvSubdistrictName)
fun View.findTvContent(): TextView? = findViewById<TextView>(R.id.tvContent)
fun View.findTvTime(): TextView? = findViewById<TextView>(R.id.tvTime)
fun View.findTvAsk(): TextView? = findViewById<TextView>(R.id.tvAsk)
fun View.findTvReplyCount(): MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.tvReplyCount)
fun View.findRvReply(): RecyclerView? = findViewById<RecyclerView>(R.id.rvReply)

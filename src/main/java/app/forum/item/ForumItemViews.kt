/*
 * Each extension finds one forum item view under the receiver by an id from
 * com.velnono.homemodule.R. The result is typed as the widget the layout is expected to hold, and
 * findViewById gives null when no such id exists.
 */
package app.forum.item

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

fun View.findTvTitle() = findViewById<MediumBoldTextView>(R.id.tvTitle)
fun View.findTvContent() = findViewById<TextView>(R.id.tvContent)
fun View.findIvAvatar() = findViewById<SimpleDraweeView>(R.id.ivAvatar)
fun View.findIvQuestion() = findViewById<ImageView>(R.id.ivQuestion)
fun View.findLlTitle() = findViewById<LinearLayout>(R.id.llTitle)
fun View.findTvName() = findViewById<MediumBoldTextView>(R.id.tvName)
fun View.findTvTime() = findViewById<TextView>(R.id.tvTime)
fun View.findTvReplyCount() = findViewById<TextView>(R.id.tvReplyCount)

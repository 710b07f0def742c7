/*
 * View extensions that return children of a message row by id, typed through findViewById's type
 * argument; each returns null when the receiver has no such child.
 */
package app.message.views2

import android.view.View
import android.widget.TextView

import com.elvalio.baseui.widget.RoundedImageView
import com.velnono.message.R
import com.noober.background.view.BLTextView

fun View.getAvatarView() = findViewById<RoundedImageView>(R.id.iv_avatar)
fun View.getNameView() = findViewById<TextView>(R.id.tv_name)
fun View.getRedDotView() = findViewById<BLTextView>(R.id.tv_red_dot)
fun View.getTimeView() = findViewById<TextView>(R.id.tv_time)
fun View.getDivideLineView() = findViewById<View>(R.id.v_divide_line)

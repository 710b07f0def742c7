/*
 * Finds three views under the receiver by id, each typed as its helper names; findViewById gives
 * null when absent.
 */
package app.forum.share

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.velnono.base.R

/**
 * These snake_case ids resolve through com.velnono.base.R.
 */
fun View.findBtnSendToMe() = findViewById<Button>(R.id.btn_send_to_me)
fun View.findVDivider() = findViewById<View>(R.id.v_divider)
fun View.findTvContent() = findViewById<TextView>(R.id.tv_content)

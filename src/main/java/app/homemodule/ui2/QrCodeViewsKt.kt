/*
 * Finds the iv_qrcode image and the tv_mobile and tv_tip texts under a view; each call searches
 * again and may return null.
 */
package app.homemodule.ui2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.homemodule.R

internal fun View.findIvQrcode() = findViewById<ImageView?>(R.id.iv_qrcode)

internal fun View.findTvMobile() = findViewById<TextView?>(R.id.tv_mobile)

internal fun View.findTvTip() = findViewById<TextView?>(R.id.tv_tip)

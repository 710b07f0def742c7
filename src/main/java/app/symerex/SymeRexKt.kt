/*
 * View extension lookups for a card with house type, title, money, time and location rows plus two
 * share buttons; each returns the typed view, or null when this hierarchy lacks the id.
 */
package app.symerex

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.trace.R

fun View.findIvHouseType(): ImageView? {
    return findViewById(R.id.iv_house_type)
}

fun View.findTvTitle(): MediumBoldTextView? {
    return findViewById(R.id.tv_title)
}

fun View.findIvMoney(): ImageView? {
    return findViewById(R.id.iv_money)
}

fun View.findTvTime(): TextView? {
    return findViewById(R.id.tv_time)
}

fun View.findLlHouseType(): LinearLayout? {
    return findViewById(R.id.llHouseType)
}

fun View.findTvHouseType(): TextView? {
    return findViewById(R.id.tv_house_type)
}

fun View.findLlMoney(): LinearLayout? {
    return findViewById(R.id.llMoney)
}

fun View.findTvMoney(): TextView? {
    return findViewById(R.id.tv_money)
}

fun View.findIvLocation(): ImageView? {
    return findViewById(R.id.ivLocation)
}

fun View.findLlLocation(): LinearLayout? {
    return findViewById(R.id.llLocation)
}

fun View.findTvLocation(): TextView? {
    return findViewById(R.id.tv_location)
}

/**
 * tvSendTiktok and tvSendWechat resolve to BltTextView rather than a plain TextView, so layouts
 * must declare that class under these ids.
 */
fun View.findTvSendTiktok(): BltTextView? {
    return findViewById(R.id.tvSendTiktok)
}

fun View.findTvSendWechat(): BltTextView? {
    return findViewById(R.id.tvSendWechat)
}

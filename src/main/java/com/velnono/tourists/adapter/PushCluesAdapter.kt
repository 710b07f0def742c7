/*
 * Binds push-clue rows and derives each row's countdown and grab button state from its trip time.
 * convert fills the fixed text, applies grey finished styling when isHistory is set, then calls
 * bindGrabStatus. bindGrabStatus parses trip_time with dateFormat and either shows the remaining
 * time or falls back to clearGrabStatus. advanceMinutes feeds buildTipsText, bindGrabStatus and
 * clearGrabStatus, so changing it moves the grab window and its wording together.
 */
package com.velnono.tourists.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.CluePushListBean
import app.common.TimeUtil
import util.DensityUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

/**
 * isHistory is fixed per instance, so every row takes the same branch and the history styling
 * never needs undoing on recycled views.
 */
class PushCluesAdapter(val isHistory: Boolean = false) :
    BaseQuickAdapter<CluePushListBean.Item, BaseViewHolder>(R.layout.recycle_item_push_clues) {

    /**
     * Parses and formats trip_time as "yyyy-MM-dd HH:mm". If parsing fails, the row's countdown is
     * cleared.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    /**
     * Grab window in minutes before the trip time; the default 55 makes a 10:30 trip grabbable at
     * 09:35.
     */
    var advanceMinutes = 55

    /**
     * Builds two lines: when the viewing is, and when grabbing opens. Times that fall today are
     * built from tripTimeLong as zero-padded HH:mm; other days copy tripTime as given. A trip at
     * 00:20 today prints 今天00:20, but its grab time is 23:25 the day before, so the second line
     * uses the full dateFormat form.
     */
    fun buildTipsText(tripTime: String?, tripTimeLong: Long): String {
        val bookTime = Calendar.getInstance().apply { timeInMillis = tripTimeLong }
        val isToday = TimeUtil.isToday(tripTimeLong)

        val tipsBuilder = StringBuilder()
        if (isToday) {
            tipsBuilder.append("今天")
            tipsBuilder.append(
                String.format(
                    Locale.CHINA,
                    "%02d", bookTime.get(Calendar.HOUR_OF_DAY)
                )
            )
            tipsBuilder.append(":").append(
                String.format(
                    Locale.CHINA,
                    "%02d", bookTime.get(Calendar.MINUTE)
                )
            )
        } else {
            tipsBuilder.append(tripTime)
        }
        tipsBuilder.append("直接带看").append("\n")

        // Grabbing opens advanceMinutes before the trip time
        bookTime.add(Calendar.MINUTE, -advanceMinutes)
        // The grab time may fall on a different day than the trip time.
        if (TimeUtil.isToday(bookTime.timeInMillis)) {
            tipsBuilder.append("今天")
            tipsBuilder.append(
                String.format(
                    Locale.CHINA,
                    "%02d", bookTime.get(Calendar.HOUR_OF_DAY)
                )
            )
            tipsBuilder.append(":").append(
                String.format(
                    Locale.CHINA,
                    "%02d", bookTime.get(Calendar.MINUTE)
                )
            )
            tipsBuilder.append("可以抢客")
        } else {
            tipsBuilder.append(dateFormat.format(bookTime.time))
            tipsBuilder.append("可以抢客")
        }
        return tipsBuilder.toString()
    }

    override fun convert(helper: BaseViewHolder, item: CluePushListBean.Item) {
        // Stores the holder on the item view under the layout id, so code holding only the view
        // can recover the holder.
        helper.itemView.setTag(R.layout.recycle_item_push_clues, helper)

        val tv_order_time = helper.getView<TextView>(R.id.tv_order_time)
        tv_order_time.text = "【带看时间】 ${item.trip_time}"

        val tv_order_address = helper.getView<TextView>(R.id.tv_order_address)
        tv_order_address.text = "【预约见面地点】${item.order_place}"

        helper.setText(R.id.tv_tips, item.grab_tips)
            .addOnClickListener(R.id.tv_action)

        if (isHistory) {
            helper.setGone(R.id.tv_tips, false)
                .setTextColor(
                    R.id.tv_action,
                    ContextCompat.getColor(mContext, R.color.color_B9B9B9)
                )
            val tv_action = helper.getView<TextView>(R.id.tv_action)
            // mutate gives this view its own drawable, so the stroke change does not reach other
            // views sharing the background; the cast requires tv_action's background to be a
            // GradientDrawable.
            val drawable = tv_action.background.mutate()
            (drawable as GradientDrawable).setStroke(
                DensityUtils.dpToPx(1).toInt(),
                ContextCompat.getColor(mContext, R.color.color_B9B9B9)
            )
            helper.setVisible(R.id.iv_flag, true)
            // grab_type "1" shows a finished viewing; any other value shows commission collected.
            if (item.grab_type == "1") {
                helper.setText(R.id.tv_action, "您已完成带看")
                helper.setImageResource(R.id.iv_flag, R.drawable.ic_push_clues_done)
            } else {
                helper.setText(R.id.tv_action, "您已完成佣金收取")
                helper.setImageResource(R.id.iv_flag, R.drawable.ic_push_clues_well_done)
            }
        }

        // Runs after the history styling; in history mode it sets only the countdown, keeping the
        // action text chosen above.
        bindGrabStatus(helper, item)
    }

    fun bindGrabStatus(viewHolder: BaseViewHolder, itemData: CluePushListBean.Item) {
        val tripTime = itemData.trip_time
        // With no trip time, the countdown is cleared and a live tv_action is disabled.
        if (TextUtils.isEmpty(tripTime)) {
            clearGrabStatus(viewHolder)
            return
        }
        val tripTimeLong = try {
            dateFormat.parse(tripTime).time
        } catch (e: Exception) {
            e.printStackTrace()
            clearGrabStatus(viewHolder)
            return
        }

        // A trip time already past clamps to 0, which shows a zero countdown and leaves the button
        // enabled.
        val timeMillis = max(0L, tripTimeLong - System.currentTimeMillis())

        val timerTxt = TimeUtil.millis2HHMMSS(timeMillis)

        if (!isHistory) {
            val advanceTime = advanceMinutes * 60 * 1000L
            // With 55 minutes the limit is 3,300,000 ms. At 09:40 for a 10:30 trip the remainder
            // is 3,000,000 ms, so the button is enabled; at 09:30 it is 3,600,000 ms and the
            // button stays disabled.
            if (timeMillis < advanceTime) {
                viewHolder.setText(R.id.tv_action, "领取客源")
                    .getView<TextView>(R.id.tv_action).isEnabled = true
            } else {
                viewHolder.setText(R.id.tv_action, "提前${advanceMinutes}分钟可以领取客源")
                    .getView<TextView>(R.id.tv_action).isEnabled = false
            }
        }
        viewHolder.setText(
            R.id.tv_count_down_timer,
            "【看房倒计时】$timerTxt"
        )
    }

    /**
     * Handles a missing or unparseable trip time by blanking the countdown and, for live lists,
     * disabling the button with the waiting text.
     */
    private fun clearGrabStatus(viewHolder: BaseViewHolder) {
        viewHolder.setText(R.id.tv_count_down_timer, "")
        if (!isHistory) {
            viewHolder.setText(R.id.tv_action, "提前${advanceMinutes}分钟可以领取客源")
                .getView<TextView>(R.id.tv_action).isEnabled = false
        }
    }
}

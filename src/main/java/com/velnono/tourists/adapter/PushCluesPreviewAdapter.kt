/*
 * Binds a preview row that shows the trip time with an orange highlight and a countdown to it,
 * without the grab button of PushCluesAdapter.
 */
package com.velnono.tourists.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.tourists.R
import com.velnono.tourists.entity.CluePushListBean
import app.common.TimeUtil
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

/**
 * 预览提示
 */
class PushCluesPreviewAdapter :
    BaseQuickAdapter<CluePushListBean.Item, BaseViewHolder>(R.layout.recycle_item_push_clues_preview) {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA)

    override fun convert(helper: BaseViewHolder, item: CluePushListBean.Item) {
        // Tags the holder under the same key PushCluesAdapter uses, so a lookup by that key works
        // for rows of either adapter.
        helper.itemView.setTag(R.layout.recycle_item_push_clues, helper)

        val tv_order_time = helper.getView<TextView>(R.id.tv_order_time)
        RichTextHelper.from(mContext, "【带看时间】 ${item.trip_time}")
            .appendText(item.trip_time)
            .setForegroundColor(0xFFFF8F1F.toInt())
            .applyTo(tv_order_time)

        bindCountDownTimer(helper, item)
    }


    fun bindCountDownTimer(viewHolder: BaseViewHolder, itemData: CluePushListBean.Item) {
        val tripTime = itemData.trip_time
        // Blanking first means an empty or unparseable trip time leaves no countdown from a
        // previously bound item.
        viewHolder.setText(R.id.tv_count_down_timer, "")
        if (TextUtils.isEmpty(tripTime)) {
            return
        }
        val tripTimeLong = try {
            dateFormat.parse(tripTime).time
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val timeMillis = tripTimeLong - System.currentTimeMillis()

        // The remainder is clamped to 0 before formatting, so past trips show a zero countdown.
        val timerTxt = TimeUtil.millis2HHMMSS(max(0L, timeMillis))

        viewHolder.setText(
            R.id.tv_count_down_timer,
            "【看房倒计时】$timerTxt"
        )
    }
}

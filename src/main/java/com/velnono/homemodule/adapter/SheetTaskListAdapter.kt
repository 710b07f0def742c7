/*
 * Binds survey task cards whose layout and countdown behaviour depend on the constructor's status:
 * status 2 shows an audit badge and counts down to repeat_expire_time, while other statuses count
 * down to expire_time. convert fills the text fields, clears any timer left on the countdown view
 * and starts a fresh CountDown through startCountDown. Each running timer is stored as a tag on
 * its own text view so a later bind can cancel it. When a timer ends, status 2 hides its own views
 * and other statuses report the row position to listener.
 */
package com.velnono.homemodule.adapter

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.velnono.base.entity.HouseLabel
import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.LableInfo
import com.velnono.homemodule.bean.SurveyTask
import common.FormatUtils
import common.LabelViewFactory
import util.DensityUtils
import app.home.adapter.OnItemClickListener
import kotlin.math.roundToInt

/**
 * name:SheetTaskListAdapter
 * description:模拟任务adapter
 */
class SheetTaskListAdapter(val status: Int) :
    BaseQuickAdapter<SurveyTask, BaseViewHolder>(R.layout.item_sheet_house_complete) {

    /**
     * Holds only the most recently started timer; every running timer is also kept in its text
     * view's tag.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Called with a row position when a countdown for a status other than 2 finishes.
     */
    var listener: app.home.adapter.OnItemClickListener? = null

    /**
     * 将标签数据添加到布局中
     */
    fun addHouseTags(lableInfo: List<LableInfo>, blHouseTag: FlexboxLayout) {
        blHouseTag.visibility = View.VISIBLE
        // Clearing first keeps repeated binds of the same row from stacking duplicate labels.
        blHouseTag.removeAllViews()
        val tags = ArrayList<HouseLabel>()
        lableInfo.forEach {
            val label = HouseLabel().apply {
                text = it.text
                bg_color = it.bg_color
                text_color = it.text_color
            }
            tags.add(label)
        }
        tags.forEach {
            //添加
            val tagLay = LabelViewFactory.createLabelView(mContext, it)
            // The cast requires the factory to return a view that already has margin layout
            // params; the 5dp bottom margin spaces the wrapped label rows.
            val layoutParams = tagLay.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = DensityUtils.dp2px(5).roundToInt()
            blHouseTag.addView(tagLay)
        }
    }

    override fun convert(helper: BaseViewHolder, item: SurveyTask) {
        // The holder is kept out of the recycling pool, so its views and the timer tagged on them
        // stay with this row.
        helper.setIsRecyclable(false)
        helper.setText(R.id.tv_title, item.subdistrict_name)
            .setText(R.id.tv_house_price, item.month_rent)
            .setText(R.id.tv_desc, item.house_address)
            .setText(R.id.tv_subway_desc, item.area_address)
            //有可能为空
            .setText(
                R.id.tv_activity_one,
                if (item.subway_address.isNullOrEmpty()) "暂无房源线路信息" else item.subway_address
            )
            .setVisible(R.id.ivExamineStatus, status == 2)
            .setGone(R.id.llBottomButtons, status == 1)
            .addOnClickListener(R.id.flFeedBackRoomStatus)//反馈房源状态
            .addOnClickListener(R.id.blNavigationGoHere)//已经到此
            .addOnClickListener(R.id.blContactLandlord)//联系方东
            .addOnClickListener(R.id.tvGoTask)
            .addOnClickListener(R.id.tv_navigation_go_here)
        //获取到view
        val tvCountDownTime = helper.getView<BltTextView>(R.id.tvDownTime)
        (tvCountDownTime.getTag(R.id.tvDownTime) as? CountDownTimer)?.cancel()
        // The timer from an earlier bind is cancelled and removed here so that two timers never
        // write to the same text view.
        tvCountDownTime.setTag(R.id.tvDownTime, null)
        // Captured now so that CountDown can report this row when it finishes.
        val position: Int = helper.bindingAdapterPosition
        val ivExamineStatus = helper.getView<ImageView>(R.id.ivExamineStatus)
        //模拟任务
        if (status == 2) {
            // The value is epoch seconds as a string: null skips all countdown handling, "0" hides
            // the countdown and the go-task button, and any other value starts a timer.
            val tripTime = item.repeat_expire_time
            tripTime?.let {
                // 确保不为空的时候处理
                helper.setVisible(
                    R.id.tvDownTimeTitle,
                    !item.repeat_expire_time.isNullOrEmpty() && item.repeat_expire_time != "0"
                )
                helper.setVisible(
                    R.id.tvDownTime,
                    !item.repeat_expire_time.isNullOrEmpty() && item.repeat_expire_time != "0"
                )
                //处理倒计时
                if (tripTime != "0") {
                    // The holder is passed so the timer can hide the go-task button and title when
                    // the deadline passes.
                    startCountDown(tvCountDownTime, tripTime, position, helper, status)
                } else {
                    helper.setVisible(R.id.tvGoTask, false)
                        .setVisible(R.id.tvDownTimeTitle, false)
                        .setVisible(R.id.tvDownTime, false)
                }
            }
            // //0-待审核，1-已通过，2-不通过
            when (item.audit_status) {
                //待审核
                "0" -> {
                    // Pending and passed audits both hide the go-task button; only the failed case
                    // leaves it as startCountDown set it.
                    ivExamineStatus.setBackgroundResource(R.mipmap.icon_examine_review)
                    helper.setVisible(R.id.tvGoTask, false)
                }
                //审核通过
                "1" -> {
                    ivExamineStatus.setBackgroundResource(R.mipmap.icon_examine_suc)
                    helper.setVisible(R.id.tvGoTask, false)
                }
                //不通过 有风险
                "2" -> {
                    ivExamineStatus.setBackgroundResource(R.mipmap.icon_examine_fail)
                    // The rejection message row is shown only when the message is non-empty.
                    helper.setVisible(R.id.tv_audit_msg, item.audit_msg.isNotEmpty())
                        .setText(R.id.tv_audit_msg, item.audit_msg)
                }
            }
        } else {
            val tripTime = item.expire_time
            tripTime?.let {
                // 确保不为空的时候处理
                helper.setVisible(
                    R.id.tvDownTimeTitle,
                    !item.expire_time.isNullOrEmpty() && item.expire_time != "0"
                )
                helper.setVisible(
                    R.id.tvDownTime,
                    !item.expire_time.isNullOrEmpty() && item.expire_time != "0"
                )
                //处理倒计时
                if (tripTime != "0") {
                    // With a null holder the button updates are skipped, and finishing is handled
                    // through listener.
                    startCountDown(tvCountDownTime, tripTime, position, null, status)
                }
            }
            // This runs after startCountDown, so for other statuses the button stays visible even
            // when the deadline has already passed.
            helper.setVisible(R.id.tvGoTask, true)
        }
        //添加标签数据
        item.lable_info?.let {
            addHouseTags(
                it,
                helper.getView(R.id.fl_house_tag)
            )
        }
    }

    /**
     * 实时倒计时
     */
    fun startCountDown(
        tvCountDownTime: BltTextView,
        tripTimeStr: String,
        position: Int,
        holder: BaseViewHolder?,
        type: Int
    ) {
        // A value that is not numeric shows "00:00" and starts no timer.
        if (!FormatUtils.isNumeric(tripTimeStr)) {
            tvCountDownTime.text = "00:00"
            return
        }
        val tripTime = tripTimeStr.toLong()
        val currentTime = System.currentTimeMillis() / 1000
        // A deadline that has already passed hides the countdown immediately instead of starting a
        // timer.
        if (currentTime >= tripTime) {
            holder?.setVisible(R.id.tvGoTask, false)
            holder?.setVisible(R.id.tvDownTimeTitle, false)
            tvCountDownTime.visibility = View.GONE
            return
        }
        //针对模拟任务特殊显示
        if (2 == type) {
            // While the repeat window is open, the button is relabelled to invite the user to redo
            // the task.
            holder?.setVisible(R.id.tvGoTask, true)?.setText(R.id.tvGoTask, "重新做任务")
        }
        // The remaining time is converted from seconds to milliseconds, for example a deadline of
        // 1000 with a current time of 940 gives 60 * 1000 = 60000.
        countDownTimer = CountDown(
            tvCountDownTime,
            type,
            holder,
            this,
            position,
            (tripTime - currentTime) * 1000
        )
        tvCountDownTime.setTag(R.id.tvDownTime, countDownTimer)
        countDownTimer?.start()
    }


    /**
     * Ticks once per second and writes the formatted remaining time into the view.
     */
    private class CountDown(
        private val view: BltTextView,
        private val type: Int,
        private val holder: BaseViewHolder?,
        private val adapter: SheetTaskListAdapter,
        private val position: Int,
        millisInFuture: Long
    ) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val formatTime = FormatUtils.formatCountDown(millisUntilFinished)
            view.text = formatTime
        }

        override fun onFinish() {
            // For type 2 the row's own views are hidden; other types delegate the UI refresh to
            // the adapter's listener using the captured position.
            if (2 == type) {
                holder?.setVisible(R.id.tvGoTask, false)
                holder?.setVisible(R.id.tvDownTimeTitle, false)
                view.visibility = View.GONE
            } else {
                //通过监听position 刷新UI
                adapter.listener?.onPositionClick(position)
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Only the single timer held in the field is cancelled here; timers on other views are
        // cancelled through their tags when those views are bound again.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun getItemId(position: Int): Long {
        // The position is used as the stable id, so an id follows the slot rather than the task.
        return position.toLong()
    }
}

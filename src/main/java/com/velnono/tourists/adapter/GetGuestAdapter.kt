/*
 * Binds clue rows in one of two blocks chosen by is_rob: "1" shows the disabled block and fills
 * only its three texts, and any other value, null included, shows the enabled block. The enabled
 * block also picks the confirm label from isNearby, builds the tv_blt background and sets the
 * phone text's top margin. Only tv_confirm is registered for child clicks.
 */
package com.velnono.tourists.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueListEntity

class GetGuestAdapter : BaseQuickAdapter<ClueListEntity.ClueItem, BaseViewHolder>(R.layout.item_get_guest) {

    override fun convert(holder: BaseViewHolder?, item: ClueListEntity.ClueItem?) {
        val isFrozen: Boolean = (item?.is_rob == "1")

        val clEnableContent = holder?.getView<ConstraintLayout>(R.id.cl_enable_content)
        val clDisableContent = holder?.getView<LinearLayout>(R.id.cl_disable_content)
        // Both blocks' visibility is set on every bind, so a recycled holder never shows both.
        clEnableContent?.visibility = if (isFrozen) View.GONE else View.VISIBLE
        clDisableContent?.visibility = if (isFrozen) View.VISIBLE else View.GONE

        if (isFrozen) {
            bindDisabledContent(holder, item)
        } else {
            bindEnabledContent(holder, item)
        }
    }

    fun bindEnabledContent(holder: BaseViewHolder?, item: ClueListEntity.ClueItem?) {
        val sep = System.getProperty("line.separator")
        val isNearby = item?.isNearby ?: false

        // With isNearby true the label spans two lines joined by the system line separator; false
        // or null gives the single-character label.
        val confirmText = if (isNearby) {
            "做任务${sep}去解锁"
        } else "抢"

        holder?.setText(R.id.tv_phone, "租客：" + item?.user_mobile)
                ?.setText(R.id.tv_village, "线索来源小区：" + item?.subdistrict_name)
                ?.setText(R.id.tv_plate, "所属板块：" + item?.dd_call_name)
                ?.setText(R.id.tv_confirm, confirmText)
                ?.addOnClickListener(R.id.tv_confirm)

        val tv_blt = holder?.getView<TextView>(R.id.tv_blt)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_ffae3b))
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the right-hand corners are rounded, by 20 pixels.
        gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, 20f, 20f, 20f, 20f, 0f, 0f)
        tv_blt?.background = gradientDrawable
        tv_blt?.visibility = View.VISIBLE
        val lp = holder?.getView<TextView>(R.id.tv_phone)?.layoutParams as ConstraintLayout.LayoutParams
        // The 30dp top margin is converted to pixels; the left, right and bottom margins are
        // zeroed.
        lp.setMargins(0, ScreenUtils.dp2px(30f), 0, 0)
    }

    fun bindDisabledContent(holder: BaseViewHolder?, item: ClueListEntity.ClueItem?) {
        holder?.setText(R.id.tv_disable_phone, "租客：" + item?.user_mobile)
                ?.setText(R.id.tv_disable_village, "线索来源小区：" + item?.subdistrict_name)
                ?.setText(R.id.tv_disable_plate, "所属板块：" + item?.dd_call_name)
    }

}

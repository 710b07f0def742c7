/*
 * Binds contact clue rows: each ClueEntity fills the phone, area, remark and allot time, loads a
 * header image, and maps is_connect to a status label and color. Taps on iv_call and tv_backup
 * reach the host through the adapter's child-click listener. The class is open, so subclasses may
 * override convert.
 */
package com.velnono.tourists.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.GlideImageLoader
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.ContactTouristsEntity

open class ContactedTouristsAdapter : BaseQuickAdapter<ContactTouristsEntity.ClueEntity, BaseViewHolder>(R.layout.item_not_contact_tourists) {
    override fun convert(helper: BaseViewHolder, entity: ContactTouristsEntity.ClueEntity?) {

        // setGone shows tv_remarks only when remark is non-empty and hides it otherwise; the
        // remark text is still set in both cases.
        helper.setText(R.id.tv_phone_num, entity?.mobile)
                .setText(R.id.tv_area, entity?.area_name)
                .setGone(R.id.tv_remarks, !TextUtils.isEmpty(entity?.remark))
                .setText(R.id.tv_remarks, entity?.remark)
                .setText(R.id.tv_date_latest_clue, entity?.allot_time)
                .addOnClickListener(R.id.iv_call)
                .addOnClickListener(R.id.tv_backup)
        val tvSign = helper.getView<ImageView>(R.id.iv_header)
        // An empty head_portrait skips the load and clears iv_header (and any load still running
        // for it), so the holder's previous row image is not shown.
        if (!TextUtils.isEmpty(entity?.head_portrait)) {
            GlideImageLoader.loadHeaderDefault(mContext, entity?.head_portrait, tvSign)
        } else {
            Glide.with(mContext).clear(tvSign)
        }
        // A null is_connect, or any value other than "0", "1" or "2", leaves tv_contact_status
        // with empty text.
        val t = helper.getView<TextView>(R.id.tv_contact_status)
        // Clearing first matters because holders are recycled: without it, an unmatched status
        // would keep the previous row's label.
        t.setText("")
        var status = entity?.is_connect
        if (status != null) {
            when (status) {
                "0" -> {
                    t.setText("未联系")
                    t.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                }
                "1" -> {
                    t.setText("已成功联系")
                    t.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                }
                "2" -> {
                    t.setText("未联系成功")
                    // Only status "2" uses color_FF8E00; "0" and "1" share color_999999 and differ
                    // only by their label text.
                    t.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8E00))
                }
            }
        }
    }
}

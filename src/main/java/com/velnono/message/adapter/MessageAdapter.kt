package com.velnono.message.adapter

import android.text.TextUtils
import app.common.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.message.R
import com.velnono.message.entity.ShopVisitRecordListEntity

class MessageAdapter : BaseQuickAdapter<ShopVisitRecordListEntity.NewsItem, BaseViewHolder>(R.layout.item_message) {

    override fun convert(helper: BaseViewHolder, item: ShopVisitRecordListEntity.NewsItem?) {
        helper.setText(R.id.tv_name, item?.text)
            .setText(R.id.tv_time, item?.on_create ?: "")
            .setVisible(R.id.tv_red_dot, TextUtils.equals(item?.is_read, "0"))
        GlideImageLoader.loadUrlRgb565(mContext, item?.avatar, helper.getView(R.id.iv_avatar))
    }

}

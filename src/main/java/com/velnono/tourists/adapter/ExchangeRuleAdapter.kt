/*
 * Binds exchange-rule rows that show a title and a content text. Each text goes through
 * RichTextHelper when its color-string list is non-empty, and is set as plain text otherwise.
 */
package com.velnono.tourists.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.tourists.R
import com.velnono.tourists.entity.MyRenterListResp

class ExchangeRuleAdapter :
    BaseQuickAdapter<MyRenterListResp.ExchangeRule, BaseViewHolder>(R.layout.item_exchange_rule) {

    override fun convert(helper: BaseViewHolder?, item: MyRenterListResp.ExchangeRule?) {
        // A null holder or item binds nothing.
        if (helper == null || item == null) return
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val titleColorStrings = item.title_color_string
        if (!titleColorStrings.isNullOrEmpty()) {
            // The title passes size 13 and the content below passes size 11, both with red_ff3e33
            // and the default typeface; a null or empty list takes the plain branch.
            RichTextHelper.from(mContext,item.title).setColorSpans(titleColorStrings,R.color.red_ff3e33,13,Typeface.DEFAULT).into(tvTitle)
        } else {
            tvTitle.text=item.title
        }
        val contentColorStrings = item.content_color_string
        if (!contentColorStrings.isNullOrEmpty()) {
            RichTextHelper.from(mContext,item.content).setColorSpans(contentColorStrings,R.color.red_ff3e33,11,Typeface.DEFAULT).into(tvContent)
        } else {
            tvContent.text=item.content
        }
    }
}

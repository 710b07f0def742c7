/*
 * Lists residential community search results and highlights the typed keyword in each name.
 * setKeyword stores the keyword and rebinds every row, and convert rebuilds the name from HTML
 * when the keyword appears in it.
 */
package com.velnono.homemodule.adapter

import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.SubdistrictInfo

/**
 *
 * 小区搜索结果适配器
 */
class SubdistrictSearchAdapter :
        BaseQuickAdapter<SubdistrictInfo, BaseViewHolder>(R.layout.item_subdistrict_search_list) {

    /**
     * 输入的关键词
     */
    private var keyword: String? = null


    override fun convert(helper: BaseViewHolder?, item: SubdistrictInfo?) {
        // A null holder or item binds nothing.
        if (helper != null && item != null) {
            //小区名称
            val address = item.subdistrict_name

            //文本高亮
            if (keyword != null && address != null) {
                // Only the first match is highlighted, and a missing keyword or name falls back to
                // plain text.
                if (address.contains(keyword!!)) {
                    val indexOf = address.indexOf(keyword!!)
                    // Each piece is HTML-encoded before wrapping, so markup characters in the name
                    // stay literal. For example, the name "Green Park" with the keyword "Park"
                    // gives indexOf 6, which produces "Green " + highlighted "Park" + "".
                    val replacedText = String.format("%s<font color=\"#EE3943\">%s</font>%s",
                            TextUtils.htmlEncode(address.substring(0, indexOf)),
                            TextUtils.htmlEncode(keyword),
                            TextUtils.htmlEncode(address.substring(indexOf + keyword!!.length)))

                    helper.setText(R.id.tv_item_content, Html.fromHtml(replacedText))
                } else {
                    helper.setText(R.id.tv_item_content, item.subdistrict_name)
                }
            } else {
                helper.setText(R.id.tv_item_content, item.subdistrict_name)
            }

            helper.setText(R.id.tv_item_type, item.address)
            helper.setImageResource(R.id.iv_item_icon, R.mipmap.icon_subdistrict)
        }
    }

    /**
     * 设置关键字
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        // Every visible row is rebound so the new highlight is applied to all of them.
        notifyDataSetChanged()
    }
}

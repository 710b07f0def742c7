/*
 * Treats each string item as an image URL and loads it into ivImage with the RGB_565 loader, and a
 * null item or holder leaves the view unchanged.
 */
package com.velnono.homemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import app.common.GlideImageLoader

class QuestionImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_house_question_image) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        item?.let { url ->
            helper?.let {
                GlideImageLoader.loadUrlRgb565(mContext, url, it.getView(R.id.ivImage))
            }
        }
    }
}

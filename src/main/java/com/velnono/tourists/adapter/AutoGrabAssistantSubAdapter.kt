/*
 * Shows the content entries of one read-only slot, each with a title, an optional notice and a
 * content value, inside a row of AutoGrabAssistantAdapter.
 */
package com.velnono.tourists.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.AutoGrabAssistantSubInfo

@StabilityInferred(parameters = 0)
class AutoGrabAssistantSubAdapter(dataList: MutableList<AutoGrabAssistantSubInfo>) :
    BaseQuickAdapter<AutoGrabAssistantSubInfo, BaseViewHolder>(R.layout.item_auto_grab_assistant_sub, dataList) {

    override fun convert(holder: BaseViewHolder?, item: AutoGrabAssistantSubInfo?) {
        if (holder == null || item == null) return
        holder.setText(R.id.tvCountTitle, item.title)
            .setText(R.id.tvSubTitle, item.notice)
            .setGone(R.id.tvSubTitle, !item.notice.isNullOrEmpty())
            .setText(R.id.tvCount, item.content)
    }

}

/*
 * Lists selectable options with a checkbox icon drawn to the left of each title. Tapping a title
 * flips the option's selected flag and swaps the icon. getSelectedIds collects the chosen ids into
 * one comma-separated string.
 */
package com.velnono.homemodule.adapter

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseFaqOptionInfo

class HouseFaqOptionAdapter: BaseQuickAdapter<HouseFaqOptionInfo,BaseViewHolder>(R.layout.item_house_faq_option) {
    override fun convert(helper: BaseViewHolder?, item: HouseFaqOptionInfo?) {
        if (helper != null && item != null) {
            val tvName = helper.getView<TextView>(R.id.tvName)
            tvName.text = item.title

            // setCompoundDrawables does not size drawables itself, so the bounds are set to the
            // drawable's minimum size first.
            val drawable = ResourcesCompat.getDrawable(mContext.resources,
                if (item.selected) R.mipmap.ic_cb_sel else R.mipmap.ic_cb_unsel, null)!!
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvName.setCompoundDrawables(drawable, null, null, null)

            tvName.setOnClickListener { v ->
                item.selected = !item.selected
                val drawableLocal = ResourcesCompat.getDrawable(mContext.resources,
                    if (item.selected) R.mipmap.ic_cb_sel else R.mipmap.ic_cb_unsel, null)!!
                drawableLocal.setBounds(0, 0, drawableLocal.minimumWidth, drawableLocal.minimumHeight)
                tvName.setCompoundDrawables(drawableLocal, null, null, null)
            }
        }
    }

    /**
     * 获取选中的项
     */
    fun getSelectedIds(): String {
        val selectedItems = data.filter { it.selected }
        // Ids 3 and 7 fold to "3,7," and the trailing comma is cut to give "3,7"; with nothing
        // selected the result is an empty string.
        return selectedItems.fold(""){acc, item -> acc+item.id+","}.let {
            if (it.endsWith(",")){
                it.substring(0,it.length-1)
            }else{
                it
            }
        }
    }
}

/*
 * Binds each DDCallItem row. The check icon follows the item's isChecked flag, or false for a null
 * item, and the name label shows area_name. Rows redrawn after scrolling therefore keep the state
 * the activity's click handler stored on the item.
 */
package com.velnono.tourists.ui

import android.widget.ImageView
import app.clues.CheckedIconBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R
import com.velnono.tourists.entity.DDCallItem

class ChoosePlateAdapter : BaseQuickAdapter<DDCallItem, BaseViewHolder>(
    R.layout.item_choose_plate
) {

    override fun convert(helper: BaseViewHolder?, item: DDCallItem?) {
        val isChecked = item?.isChecked ?: false
        val vChecked = helper?.getView<ImageView>(R.id.iv_checked) as ImageView
        CheckedIconBinder.setCheckedIcon(vChecked, isChecked)
        helper!!.setText(R.id.tv_plate_name, item?.area_name)
    }
}

package com.velnono.tourists.dialog

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.tourists.R

/**
 * Right column of LocationSelectorDialog: the business circles (Area) or stations (Sub) under the
 * opened entry; a chosen one (checked) is red with the check icon.
 */
class EditLocationRightAdapter : EditLocationLeftAdapter(R.layout.item_location_dialog_right) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        super.convert(helper, item)
        helper.getView<ImageView>(R.id.iv_checked)
            .setImageDrawable(ContextCompat.getDrawable(mContext, if (isChecked(item)) R.drawable.ic_sub_checked else R.drawable.ic_sub_uncheck))
    }
}

/*
 * Binds a plain filter-choice row in a multi-type adapter: view type 0 with the choice layout, and
 * the text colour and selected state follow the item's checked flag.
 */
package provider

import androidx.core.content.ContextCompat
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.velnono.base.R
import helper.DialogCloseDemandBinding

/** A plain filter choice: its name, in the accent colour while checked. */
class DefaultItemProvider : BaseItemProvider<FilterItem, BaseViewHolder>() {
    /**
     * This type must differ from the other providers' view types; CustomItemProvider uses 1.
     */
    override fun viewType() = 0
    override fun layout() = R.layout.item_filter_choice

    override fun convert(helper: BaseViewHolder, data: FilterItem, position: Int) {
        // Checked rows take the theme's colorAccent, resolved through getAttrColor; other rows use
        // the fixed color_333333 resource.
        val color = if (data.isChecked) DialogCloseDemandBinding.getAttrColor(mContext, R.attr.colorAccent)
        else ContextCompat.getColor(mContext, R.color.color_333333)
        helper.setText(R.id.tvName, data.name).setTextColor(R.id.tvName, color)
        // Mirrors isChecked into the row's selected state for any state-dependent drawables in the
        // layout.
        helper.itemView.isSelected = data.isChecked
    }
}

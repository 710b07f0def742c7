package provider

import android.widget.EditText
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.velnono.base.R

/**
 * The typed rent range ("rent_custom"): value is "min-max". 确定 writes the two fields back into the
 * value and reports the row as picked through the adapter's item click listener.
 */
class CustomItemProvider(private val adapter: BaseQuickAdapter<FilterItem, *>) : BaseItemProvider<FilterItem, BaseViewHolder>() {
    override fun viewType() = 1
    override fun layout() = R.layout.item_filter_rent_custom

    override fun convert(helper: BaseViewHolder, data: FilterItem, position: Int) {
        val min = helper.getView<EditText>(R.id.etRentMin)
        val max = helper.getView<EditText>(R.id.etRentMax)
        val parts = data.value.orEmpty().split("-")
        min.setText(parts.getOrNull(0).orEmpty())
        max.setText(parts.getOrNull(1).orEmpty())
        helper.getView<android.view.View>(R.id.tvConfirm).setOnClickListener {
            data.value = "${min.text.toString().trim()}-${max.text.toString().trim()}"
            adapter.onItemClickListener?.onItemClick(adapter, helper.itemView, position)
        }
    }
}

/*
 * Shows house-rent filter options as tags whose text colour and fill follow each entry's
 * is_selected flag. Callers read the chosen option through getSelectedEntity. They can attach the
 * watcher from createSelectionResetWatcher to a text field, so that typing clears every tag's
 * selection and redraws the list.
 */
package com.velnono.base.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.R
import com.velnono.base.entity.HouseRentFilterEntity
import com.velnono.base.widget.BltTextView

class HouseRentFilterAdapter :
    BaseQuickAdapter<HouseRentFilterEntity, BaseViewHolder>(R.layout.recycle_item_commute_filter_tags) {

    override fun convert(helper: BaseViewHolder, item: HouseRentFilterEntity) {
        // Both branches set text colour and fill, so a recycled tag always shows its current
        // entry's state.
        if (item.is_selected) {
            helper.setTextColor(R.id.tvTag, ContextCompat.getColor(mContext, R.color.color_f7323f))
            helper.getView<BltTextView>(R.id.tvTag).setSolidColor(Color.parseColor("#FFF0F1"))
        } else {
            helper.setTextColor(R.id.tvTag, ContextCompat.getColor(mContext, R.color.color_333333))
            helper.getView<BltTextView>(R.id.tvTag)
                .setSolidColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8))
        }
        helper.setText(R.id.tvTag, item.content_name)
    }

    /**
     * Returns the first selected entry in list order. If none is selected it falls back to the
     * first entry, and only an empty list gives null; with three entries and none selected, entry
     * 0 is returned.
     */
    fun getSelectedEntity(): HouseRentFilterEntity? {
        for (item in data) {
            if (item.is_selected) {
                return item
            }
        }
        return if (data.isEmpty()) null else data[0]
    }

    fun createSelectionResetWatcher(): SelectionResetWatcher {
        return SelectionResetWatcher()
    }

    /**
     * An inner class, so it can reach the adapter's data and notifyDataSetChanged.
     */
    inner class SelectionResetWatcher : TextWatcher {
        /**
         * This clears the selection on every text change, whatever the text now holds, and the
         * full refresh redraws all tags as unselected.
         */
        override fun afterTextChanged(s: Editable?) {
            data.forEach { it.is_selected = false }
            notifyDataSetChanged()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }
}

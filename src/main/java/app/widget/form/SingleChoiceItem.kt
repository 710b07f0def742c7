/*
 * Builds a horizontal single-choice group of radio-styled buttons for a form row. The selected
 * position lives in selectedIndex on the item, not in the buttons. ChoiceAdapter is an inner
 * class, so every bind reads selectedIndex and every user check writes it. Writing selectedIndex
 * rebinds only the old and new rows, and those rebinds reset each button's checked state. Callers
 * load the labels with adapter.setNewData.
 */
package app.widget.form

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import util.dpToPx

/**
 * “单选组”布局配置。
 */
class SingleChoiceItem : ViewItem<RecyclerView>() {
    /**
     * Receives the new index after each real change, whether the user made it or code did; -1
     * means nothing is selected.
     */
    var selectionListener: ((Int) -> Unit)? = null

    val adapter = ChoiceAdapter()

    /**
     * Example with 3 items: changing from 2 to 0 rebinds rows 2 and 0, then calls the listener
     * with 0. Setting the same value again does nothing.
     */
    var selectedIndex = -1
        set(newValue) {
            val oldValue: Int = field
            if (oldValue == newValue) {
                return
            }
            field = newValue
            val itemCount = adapter.itemCount
            // The range check skips -1 and positions beyond the current data. If no data is loaded
            // yet, nothing is rebound, but the listener still fires.
            if (oldValue in 0..<itemCount) {
                adapter.notifyItemChanged(oldValue, true)
            }
            if (newValue in 0..<itemCount) {
                adapter.notifyItemChanged(newValue, true)
            }
            selectionListener?.invoke(newValue)
        }

    override fun createView(parentView: View): RecyclerView? {
        val context = parentView.context
        return RecyclerView(context).apply {
            addItemDecoration(SpacingDecoration())
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@SingleChoiceItem.adapter
        }
    }

    /**
     * Inner, so that binding can read and write the outer selectedIndex.
     */
    inner class ChoiceAdapter : RecyclerView.Adapter<ChoiceViewHolder>() {
        private var items: List<CharSequence>? = null

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            val context = parent.context
            val radioButton = RadioButton(context).apply {
                setButtonDrawable(null)
                textSize = 13f
                gravity = Gravity.CENTER
                minWidth = dpToPx(59).toInt()
                minHeight = dpToPx(26).toInt()
                val verticalPadding = dpToPx(4).toInt()
                val horizontalPadding = dpToPx(15).toInt()
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                setBackgroundResource(R.drawable.baseui_bg_single_item_radio)
                setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.baseui_single_item_radio
                    )
                )
            }
            return ChoiceViewHolder(radioButton)
        }

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            holder.radioButton.text = items!![position]
            // The old listener is removed before isChecked is set. Otherwise, setting checked on a
            // recycled view would fire it and change selectedIndex.
            holder.radioButton.setOnCheckedChangeListener(null)
            holder.radioButton.isChecked = position == this@SingleChoiceItem.selectedIndex
            holder.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
                    return@setOnCheckedChangeListener
                }
                // adapterPosition is the row's position at click time, so moves after the bind do
                // not matter. Setting it unchecks the old row through the setter's rebind.
                this@SingleChoiceItem.selectedIndex = holder.adapterPosition
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }

        fun setNewData(items: List<CharSequence>?) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton = itemView as RadioButton
    }

    /**
     * Adds 10dp before each child except the one at adapter position 0.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.left = dpToPx(10).toInt()
            }
        }
    }
}

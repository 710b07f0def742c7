/*
 * Shows a horizontal, scrollable row of small text chips as a form item. createView builds a
 * RecyclerView that uses the shared adapter and SingleChoiceItem's spacing decoration. Callers
 * fill the row through adapter.setNewData. Unlike SingleChoiceItem, the chips have no
 * checked-change listener, so no selection state is kept here.
 */
package app.widget.form

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.R
import util.dpToPx

class ChipListItem : ViewItem<RecyclerView>() {
    /**
     * Created with the item, not in createView, so data can be pushed through setNewData before or
     * after the view exists.
     */
    val adapter = TextAdapter()

    override fun createView(parentView: View): RecyclerView? {
        val context = parentView.context
        return RecyclerView(context).apply {
            // Reuses the 10dp gap before every chip except the first.
            addItemDecoration(SingleChoiceItem.SpacingDecoration())
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@ChipListItem.adapter
        }
    }

    class TextAdapter : RecyclerView.Adapter<TextViewHolder>() {
        private var items: List<CharSequence>? = null

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
            val radioButton = RadioButton(parent.context).apply {
                // Removing the radio circle leaves only the background drawable and text, so the
                // button looks like a label.
                setButtonDrawable(null)
                textSize = 12f
                gravity = Gravity.CENTER
                minWidth = dpToPx(40).toInt()
                minHeight = dpToPx(21).toInt()
                val verticalPadding = dpToPx(2).toInt()
                val horizontalPadding = dpToPx(8).toInt()
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                setBackgroundResource(R.drawable.baseui_bg_single_item_label)
                setTextColor(Color.parseColor("#4F8BCB"))
            }
            return TextViewHolder(radioButton)
        }

        override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
            // The !! holds because a null list gives an item count of 0, and then no position is
            // ever bound.
            holder.textView.text = items!![position]
        }

        /**
         * Replaces the whole list and redraws every row; passing null empties the row.
         */
        fun setNewData(items: List<CharSequence>?) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView as TextView
    }
}

/*
 * Shows NoteItem entries as a grid of tappable cells, each with a title and a red or gray tag icon
 * that reflects its isSelected flag. The adapter only reads the selection. A tap on a cell is
 * passed to onItemChildClickListener with a null adapter and the cell's position, and a change to
 * the items shows once setNewData is called.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.NoteItem

/**
 * 可选中的笔记网格adapter
 */
class NoteGridAdapter : RecyclerView.Adapter<NoteGridAdapter.NoteGridViewHolder>() {

    private var noteItems: List<NoteItem>? = null
    var onItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null

    override fun onBindViewHolder(holder: NoteGridViewHolder, position: Int) {
        val gridItem = noteItems?.get(position)
        // A null item shows the gray icon and no title.
        val resId = if (gridItem != null && gridItem.isSelected)
            R.drawable.ic_red_sel
        else
            R.drawable.ic_gray_nor
        holder.statusTagView.setImageResource(resId)
        holder.titleView.text = gridItem?.title
        // The click reports the position this cell was bound at.
        holder.gridLayout.setOnClickListener { v: View ->
            onItemChildClickListener?.onItemChildClick(null, v, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteGridViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.weixin_item_grid, parent, false)
        return NoteGridViewHolder(rootView)
    }

    fun setNewData(itemList: List<NoteItem>) {
        noteItems = itemList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Before the first setNewData the grid has no cells.
        return noteItems?.size ?: 0
    }

    inner class NoteGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusTagView: ImageView = itemView.findViewById(R.id.ivStatusTag)
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val gridLayout: LinearLayout = itemView.findViewById(R.id.llWeixinGrid)
    }
}

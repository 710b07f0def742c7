/*
 * Shows a list of NoteItem entries as title and text pairs, one row per entry. The list passed to
 * the constructor is used until setNewData replaces it and refreshes every row.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.NoteItem

/**
 * 笔记内容adapter
 */
class NoteContextAdapter(itemList: List<NoteItem>) : RecyclerView.Adapter<NoteContextAdapter.NoteContextViewHolder>() {

    private var noteItems = itemList
    var onItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null

    override fun onBindViewHolder(holder: NoteContextViewHolder, position: Int) {
        val noteItem = noteItems[position]
        // A title of "Name" shows as "Name:"; the text goes in the second view.
        holder.titleView.text = noteItem.title + ":"
        holder.subTitleView.text = noteItem.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteContextViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.weixin_item_context_grid, parent, false)
        return NoteContextViewHolder(rootView)
    }

    fun setNewData(itemList: List<NoteItem>) {
        noteItems = itemList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return noteItems.size
    }

    /**
     * Looks up both text views once when the row is inflated, so binding only sets their text.
     */
    inner class NoteContextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val subTitleView: TextView = itemView.findViewById(R.id.tvSubTitle)
    }
}

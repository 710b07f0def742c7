/*
 * Feeds a RecyclerView with a looping roll of inquiry cards, each showing an avatar, nickname and
 * content. setNewData swaps the list and redraws it. getItemCount reports Int.MAX_VALUE for two or
 * more entries, and onBindViewHolder folds each adapter position back into the list with a modulo,
 * so scrolling appears endless. Taps on the card or its chat area go to onItemChildClickListener
 * with the list index, not the adapter position.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseListBean
import app.anim.loop
import app.common.GlideImageLoader

class InquiryRollAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var inquiryList: List<HouseListBean.InquiryRollInfo>? = null
    var onItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null

    // 多于一条时返回极大值，实现循环滚动
    override fun getItemCount(): Int {
        // An empty or null list gives 0 and a single entry gives 1, so one card is not repeated.
        return inquiryList?.let {
            if (it.isEmpty()) 0 else if (it.size == 1) 1 else Int.MAX_VALUE
        } ?: 0
    }

    fun setNewData(inquiryList: List<HouseListBean.InquiryRollInfo>?) {
        this.inquiryList = inquiryList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val size = inquiryList?.size ?: return
        // With 3 entries, adapter position 7 maps to index 1.
        val realPos = position % size
        val inquiry = inquiryList!![realPos]
        holder.getView<ImageView>(R.id.ivAvatar).apply {
            loop(repeat = true)
            GlideImageLoader.loadUrlRgb565(holder.itemView.context, inquiry.avatarUrl, this)
        }
        holder.setText(R.id.tvNickname, inquiry.nickname)
                .setText(R.id.tvContent, inquiry.content)

        holder.getView<View>(R.id.llAll).setOnClickListener { v: View ->
            onItemChildClickListener?.onItemChildClick(null, v, realPos)
        }
        holder.getView<View>(R.id.llChat).setOnClickListener { v: View ->
            onItemChildClickListener?.onItemChildClick(null, v, realPos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_inquiry, parent, false)
        return BaseViewHolder(rootView)
    }

    /**
     * Takes a list index; an index outside the list yields null.
     */
    fun getItem(position: Int) = inquiryList?.getOrNull(position)

    fun getListSize() = inquiryList?.size ?: 0
}

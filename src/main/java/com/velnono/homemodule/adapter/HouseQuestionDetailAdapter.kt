/*
 * Binds each Answer row of a question's reply list: avatar, name, reply time and text, plus a
 * three-column image grid inside the row. Every bind creates a new QuestionImageAdapter for the
 * grid and fills it with this answer's images. Tapping an image opens the preview page with the
 * whole image list and the tapped index.
 */
package com.velnono.homemodule.adapter

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.Answer
import router.NavigationHelper

/**
 * 回答列表
 */
class HouseQuestionDetailAdapter : BaseQuickAdapter<Answer, BaseViewHolder>(R.layout.item_house_question_detail) {

    override fun convert(holder: BaseViewHolder?, item: Answer?) {
        val ivAvatar = holder?.getView<SimpleDraweeView>(R.id.ivAvatar)
        ivAvatar?.setImageURI(item?.head_portrait);
        holder?.setText(R.id.tvName, item?.nick_name)
        holder?.setText(R.id.tvTime, item?.reply_time)
        holder?.setText(R.id.tvContent, item?.content)
        val rvImage = holder?.getView<RecyclerView>(R.id.rvImage)
        // The grid does not scroll vertically, so scrolling is left to the outer answer list.
        rvImage?.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                //图片列表自身不竖向滚动
                return false
            }
        }
        val adapter = QuestionImageAdapter()
        // A new adapter is made on every bind, so the click listener below always refers to this
        // answer's images.
        adapter.bindToRecyclerView(rvImage)
        adapter.setNewData(item?.images)
        adapter.setOnItemClickListener { _, _, position ->
            val list: ArrayList<String> = adapter.data as ArrayList<String>
            val bundle = Bundle()
            bundle.putStringArrayList("data", list)
            bundle.putInt("position", position)
            NavigationHelper.openWithBundle(mContext, "/OARTopicModule/imagePreviewPage", bundle)
        }
    }

}

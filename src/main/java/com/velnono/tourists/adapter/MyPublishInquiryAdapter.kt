/*
 * Binds demand rows whose buttons depend on a mode that is set through setMode. The page listens
 * for item-child clicks on delete, publish and chat.
 */
package com.velnono.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.tourists.R
import com.velnono.tourists.entity.MyNeedListInfo

/** Demand rows; mode 0 (my demands) offers delete and 发房, mode 1 (matched demands) offers chat. */
class MyPublishInquiryAdapter : BaseQuickAdapter<MyNeedListInfo.Need, BaseViewHolder>(R.layout.item_publish_inquiry) {
    /**
     * 0 shows delete and 发房, and 1 shows chat; any other value hides all three. Changing it does
     * not redraw rows already on screen.
     */
    private var mode = 0

    fun setMode(mode: Int) { this.mode = mode }

    override fun convert(helper: BaseViewHolder, item: MyNeedListInfo.Need) {
        helper.getView<SimpleDraweeView>(R.id.ivAvatar).setImageURI(item.head_portrait ?: "")
        // setGone(id, true) keeps a view shown, so each button appears only in its own mode. All
        // three ids are registered for clicks in every mode.
        helper.setText(R.id.tvNickname, item.nickname)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvArea, item.area_desc)
            .setText(R.id.tvHaryWay, item.hire_way_desc)
            .setText(R.id.tvRent, item.month_rent)
            .setText(R.id.tvSubdistrict, item.subdistrict_name)
            .setText(R.id.tvPerMoney, item.commission_desc)
            .setGone(R.id.ivDelete, mode == 0)
            .setGone(R.id.flPublish, mode == 0)
            .setGone(R.id.flChat, mode == 1)
            .addOnClickListener(R.id.ivDelete, R.id.flPublish, R.id.flChat)
    }
}

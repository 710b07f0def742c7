/*
 * Binds one invited friend to a row of item_invite_friend: a display name and the invite time.
 */
package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.InviteFriendEntity

/** One invited friend: name, phone, date. */
class InviteFriendHistoryAdapter : BaseQuickAdapter<InviteFriendEntity.Record, BaseViewHolder>(R.layout.item_invite_friend) {
    override fun convert(helper: BaseViewHolder, item: InviteFriendEntity.Record) {
        // The name falls back to the mobile number when nickname is null, and to "" when both are
        // null.
        helper.setText(R.id.tv_name, item.nickname ?: item.mobile ?: "")
            .setText(R.id.tvTime, item.on_create ?: "")
    }
}

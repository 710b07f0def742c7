package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.PermissionSettingEntity

/** One permission row: what it allows, whether it is granted, its rules link and a jump to the system settings. */
class ItemPermissionAdapter : BaseQuickAdapter<PermissionSettingEntity, BaseViewHolder>(R.layout.item_permission_setting) {
    override fun convert(helper: BaseViewHolder, item: PermissionSettingEntity) {
        helper.setText(R.id.tv_permission_content, item.permission_content)
            .setText(R.id.tv_to_setting, if (item.permission_status == "1") "已开启" else "去设置")
            .setText(R.id.tv_permission_rule, item.permission_rule)
            .setGone(R.id.tv_permission_rule, item.isShow_permission_rule)
            .addOnClickListener(R.id.tv_permission_rule, R.id.tv_to_setting)
    }
}

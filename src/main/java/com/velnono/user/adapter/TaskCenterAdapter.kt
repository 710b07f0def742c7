/*
 * Binds one TaskInfo to a row of item_task_center and registers its action button as a child click
 * for the screen.
 */
package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.TaskCenterEntity

/** One task: title, rule, progress and its action button (the screen handles the button's tap). */
class TaskCenterAdapter : BaseQuickAdapter<TaskCenterEntity.TaskInfo, BaseViewHolder>(R.layout.item_task_center) {
    override fun convert(helper: BaseViewHolder, item: TaskCenterEntity.TaskInfo) {
        // The button's label follows status: "1" under review, "3" done, "4" upload again, and
        // anything else, null included, go do it.
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_rule, item.rule)
            .setText(R.id.tv_progress, item.house_cnt_desc)
            .setText(R.id.tv_action, when (item.status) { "1" -> "审核中"; "3" -> "已完成"; "4" -> "重新上传"; else -> "去完成" })
            .addOnClickListener(R.id.tv_action)
    }
}

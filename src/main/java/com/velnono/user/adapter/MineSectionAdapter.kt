/*
 * Binds each SectionOfMineEntity to a row of item_mine_section, with the section name above its
 * sub-line.
 */
package com.velnono.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.user.R
import com.velnono.user.entity.SectionOfMineEntity

/** The Mine tab's entry rows: name and the line under it. */
class MineSectionAdapter : BaseQuickAdapter<SectionOfMineEntity, BaseViewHolder>(R.layout.item_mine_section) {
    override fun convert(helper: BaseViewHolder, item: SectionOfMineEntity) {
        // The two setText calls are separate statements, not chained, and both run on every bind.
        helper.setText(R.id.tv_section_name, item.section_name)
        helper.setText(R.id.tv_section_content, item.sub_section_content)
    }
}

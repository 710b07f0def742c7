/*
 * Answer entry for a multi-type list, holding user, answers, images and an expand flag defaulting
 * to false.
 */
package com.velnono.homemodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.homemodule.adapter.HouseQuestionMultiAdapter

data class SpecialAnswerInfo(
    var answer_type: String? = null,
    var user: User? = null,
    var answer: ArrayList<Answer> = arrayListOf(),
    var image: ArrayList<String> = arrayListOf(),
    var isExpand: Boolean = false,
) : MultiItemEntity {
    /**
     * Every instance reports the adapter's comment type, choosing that item view.
     */
    override fun getItemType() = HouseQuestionMultiAdapter.getCommentType()
}

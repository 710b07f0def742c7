package com.velnono.homemodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** Who asked or answered, as shown on a Q&A row. */
data class User(var head_portrait: String? = null, var nick_name: String? = null, var reply_time: String? = null)

/** One answer to a house / community question. */
data class Answer(
    var title: String = "",
    var head_portrait: String? = null,
    var nick_name: String? = null,
    var content: String? = null,
    var reply_time: String? = null,
    var images: List<String>? = null,
)

/** A question row of the Q&A list; isExpand shows all of its answers. */
data class QuestionBean(
    var question_id: String? = null,
    var user: User? = null,
    var content: String? = null,
    var question_time: String? = null,
    var reply_number: String? = null,
    var answer: ArrayList<Answer> = arrayListOf(),
    var image: ArrayList<String> = arrayListOf(),
    var isExpand: Boolean = false,
) : MultiItemEntity {
    override fun getItemType() = 2 // HouseQuestionMultiAdapter.getQuestionType()
}

/** A page of Q&A rows for one community. */
class HouseQuestionResult<T>(
    var subdistrict_name: String? = null,
    var total_num: String? = null,
    var list: List<T>? = null,
)

/** One question with all its answers. */
class QuestionDetailResult(
    var subdistrict_name: String? = null,
    var content: String? = null,
    var nick_name: String? = null,
    var question_time: String? = null,
    var reply_number: String? = null,
    var answer: List<Answer> = emptyList(),
)

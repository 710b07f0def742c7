/*
 * The whole page arrives as one value: the call list, the Q&A list, the area rank and the
 * counters. Each property is a nullable val that defaults to null, so the class can be built with
 * no arguments, and a reader must null-check every field, including the counts, which come as
 * strings.
 */
package com.velnono.tourists.entity

/** Clue/clueFromOnlineLook: today's renter calls, the area ranking and the Q&A block of the platform-renters page. */
data class ClueFromOnlineLookResp(
    val call_list: List<Call>? = null,
    val question_list: List<Question>? = null,
    val action_text: String? = null,
    val action_url: String? = null,
    val today_call_cnt: String? = null,
    val today_miss_call_cnt: String? = null,
    val area_sort: AreaSort? = null,
    val service_cnt: String? = null,
    val eval_cnt: String? = null
) {
    /**
     * Being a data class, two calls with equal fields compare equal and share a hash.
     */
    data class Call(
        val house_id: String? = null,
        val renter_user_id: String? = null,
        val create_time: String? = null,
        val head_portrait: String? = null,
        val user_name: String? = null,
        val subdistrict_name: String? = null,
        val month_rent_text: String? = null,
        val is_connect: String? = null
    )

    /**
     * action_url and action_text are the only mutable properties here, so they can be changed
     * after parsing without copying the Question.
     */
    data class Question(
        val question: String? = null,
        val answer: String? = null,
        var action_url: String? = null,
        var action_text: String? = null
    )

    /**
     * sort_no is text, so it must be parsed before it can be ranked or compared as a number.
     */
    data class AreaSort(val sort_no: String? = null, val area_id: String? = null)
}

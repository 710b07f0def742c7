/*
 * Immutable response holder whose fields all default to null, so a key missing from the response
 * leaves that field null.
 */
package com.velnono.tourists.entity

/** Shop/shopViewList: visitor counts and one page of shop visitors. */
data class ShopClueEntity(
    val list: List<ClueInfo>? = null,
    val visit_cnt_1: String? = null,
    val visit_cnt_7: String? = null,
    val visit_cnt_all: String? = null
) {
    /**
     * One visitor row; counts such as user_visit_cnt_7 arrive as strings, not numbers.
     */
    data class ClueInfo(
        val open_id: String? = null,
        val nickname: String? = null,
        val avatar: String? = null,
        val create_time: String? = null,
        val user_visit_cnt_7: String? = null,
        val user_house_cnt: String? = null
    )
}

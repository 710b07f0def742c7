package com.velnono.tourists.entity

/** Auto-grab settings: the rule slots, how many are allowed, the notice and the chosen areas. */
data class AutoGrabAssistantData(
    val list: MutableList<AutoGrabAssistantInfo>?,
    val max_limit: Int?,
    val top_notice: String?,
    val area_id_list: List<String>?,
)

/** One rule slot; an empty content_list means an editable slot (time, price, count). */
data class AutoGrabAssistantInfo(
    val id: String,
    val title: String?,
    val able_del: String?,
    val content_list: MutableList<AutoGrabAssistantSubInfo>?,
    var startTime: String = "",
    var endTime: String = "",
    var startPrice: String? = null,
    var endPrice: String? = null,
    var count: Int = 0,
)

data class AutoGrabAssistantSubInfo(val title: String?, val content: String?, val notice: String?)

/** One slot as addOrderTakingConfig takes it (times as "yyyy-MM-dd HH:mm:ss"). */
class AutoGrabAssistantResult {
    var start_time: String? = null
    var end_time: String? = null
    var min_price: String? = null
    var max_price: String? = null
    var order_taking_count: String? = null
}

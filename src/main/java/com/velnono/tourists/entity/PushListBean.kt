package com.velnono.tourists.entity

/** Trip/getPushList: the agent's grab stats, the trips in progress and one page of demand pushes. */
class PushListBean {
    var list: List<PushClueBean>? = null
    var countData: CountData? = null
    var grabData: List<GrabBean> = emptyList()

    class CountData(
        val lookAmount: String? = null,
        val advanceGrabTime: String? = null,
        val signNum: String? = null,
        val signMoney: String? = null,
    )

    /** A grabbed trip being carried out. */
    class GrabBean(val pushId: String? = null, val tripTime: String? = null)
}

/** One demand push; grab_end_time (epoch seconds) ends its grab countdown. */
class PushClueBean(
    val pushId: String? = null,
    val tripTime: String? = null,
    val orderPlace: String? = null,
    val rateType: String? = null,
    val grab_end_time: Long = 0,
)

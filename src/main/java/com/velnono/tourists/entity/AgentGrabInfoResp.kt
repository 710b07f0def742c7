package com.velnono.tourists.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Trip/getAgentGrabInfo: how far the agent is admitted to the grab programme, and its rules. */
@Parcelize
data class AgentGrabInfoResp(
    var agencyIdcard: String? = null,
    var isTestPass: String? = null,
    var hasApprove: String? = null,
    val signStatus: String? = null,
    val isOnWork: String? = null,
    val testPassUrl: String? = null,
    val alertRule: AlertRule? = null
) : Parcelable {
    @Parcelize
    data class AlertRule(val title: String? = null, val content: String? = null, val list: List<Content>? = null) : Parcelable

    /** One rule: a coloured tip (isColor "1") or a heading with lettered sub-rules. */
    @Parcelize
    data class Content(val isColor: String? = null, val tip: String? = null, val content: List<Content>? = null) : Parcelable
}

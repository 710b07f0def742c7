package com.velnono.tourists.entity

/** Trip/agentDemandPushArea: a big circle (district) with its business circles; checked marks the picker's choice. */
class AgentDemandPushAreaResp(
    val id: String? = null,
    val name: String? = null,
    val circles: List<AgentDemandPushAreaResp>? = null,
) {
    var checked: Boolean = false
    var isChecked: Boolean
        get() = checked
        @JvmName("setIsChecked") set(value) { checked = value }
}

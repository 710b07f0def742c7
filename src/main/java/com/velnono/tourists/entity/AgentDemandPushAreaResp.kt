package com.velnono.tourists.entity

/** Trip/getAgentDemandPushAreas: a big business circle of a city and its small circles (a partner applies for up to 5). */
class AgentDemandPushAreaResp {
    var id: String? = null
    var name: String? = null
    var circles: List<AgentDemandPushAreaResp>? = null
    /** Ticked in the area picker (not sent by the server). */
    var isChecked: Boolean = false
    /** The same tick under the name the picker's adapters read. */
    var checked: Boolean
        @JvmName("getCheckedAlias")
        get() = isChecked
        @JvmName("setCheckedAlias") set(value) { isChecked = value }
}

package com.velnono.base.entity

/** Key/value event posted on the EventBus. */
data class CommonBean(var key: String? = null, var value: String? = null) {
    /** A whole object carried with the key (e.g. "house_browser_data" with the visitor's first page). */
    var dataValue: Any? = null

    constructor(key: String?, data: Any?) : this(key, null as String?) { dataValue = data }
}

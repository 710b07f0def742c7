package com.velnono.base.entity

/** Key/value event posted on the EventBus. */
data class CommonBean(var key: String? = null, var value: String? = null)

package com.velnono.tourists.entity

/** One plate (area) with free calls left; isChecked is the picker's selection. */
data class DDCallItem(val dd_call_id: String, val area_name: String?, var isChecked: Boolean = false)

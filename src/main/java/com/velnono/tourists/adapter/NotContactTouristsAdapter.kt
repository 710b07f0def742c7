package com.velnono.tourists.adapter

/** Rows of the not-yet-contacted leads: the same row as the contacted list. */
open class NotContactTouristsAdapter : ContactedTouristsAdapter() {
    /** Called when the page goes: no further page is requested. */
    fun cancelAll() = setEnableLoadMore(false)
}

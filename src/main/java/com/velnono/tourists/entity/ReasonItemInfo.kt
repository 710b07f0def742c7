package com.velnono.tourists.entity

/** One close reason of a trip: the reason type sent to the backend and its text. */
data class ReasonItemInfo(val id: String, val content: String)

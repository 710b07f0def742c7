package com.velnono.base.entity

/** The backend's envelope: code 0 is success, msg the message, result the payload. */
open class CommonResp<out T>(
    var code: Int? = null,
    var msg: String? = null,
    var result: @UnsafeVariance T? = null
) {
    /** A failed call turned into an envelope (code -1, the error's message). */
    constructor(e: Throwable) : this(-1, e.message) { throwable = e }

    /** The error a failed call was turned from; null for a backend answer. Not part of the JSON. */
    @Transient
    var throwable: Throwable? = null

    val isSuccess: Boolean get() = code == 0
}

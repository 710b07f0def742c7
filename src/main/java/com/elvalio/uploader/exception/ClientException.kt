package com.elvalio.uploader.exception

/** An upload that failed on this side (no file, no connection, unreadable answer). */
class ClientException(message: String?, cause: Throwable? = null) : Exception(message, cause)

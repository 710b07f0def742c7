package com.elvalio.uploader.exception

/** An upload the storage service refused: its HTTP status, error code and message. */
class ServiceException(val statusCode: Int, val errorCode: String?, message: String?) : Exception(message)

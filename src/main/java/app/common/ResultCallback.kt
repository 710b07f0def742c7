/*
 * Callback contract: onSuccess receives a string result, onError a message string.
 */
package app.common

interface ResultCallback {
    fun onSuccess(json: String)

    fun onError(msg: String)
}

/*
 * Receives the verification outcome: onSuccess without data, or onFailed with a message.
 */
package app.faceverify

interface FaceVerifyCallback {
    fun onSuccess()
    fun onFailed(msg: String)
}

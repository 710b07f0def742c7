/*
 * Declares a countable resource that callers check, acquire by suspending, and release.
 */
package app.pool

interface ResourceHandle {
    fun isAvailable(): Boolean
    suspend fun acquire()
    fun release()
    val count: Int
}

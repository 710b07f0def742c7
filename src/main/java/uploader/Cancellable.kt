package uploader

/** An upload in progress that can be called off as a whole. */
interface Cancellable {
    fun cancelAll()
}

/*
 * Collects upload tasks and cancels them together, setting a flag and passing the cancellation on
 * to an optional next canceller.
 */
package renvarex

import com.tencent.cos.xml.transfer.COSXMLUploadTask
import uploader.Cancellable
import java.util.LinkedList

internal class UploadTaskCanceller : Cancellable {
    private val tasks = LinkedList<COSXMLUploadTask>()

    var nextCanceller: Cancellable? = null

    /**
     * Marked volatile so that a flag set on one thread is seen by other threads.
     */
    @Volatile
    var cancelled: Boolean = false

    fun addTask(task: COSXMLUploadTask) {
        tasks.add(task)
    }

    override fun cancelAll() {
        cancelled = true
        tasks.forEach { it.cancel() }
        nextCanceller?.cancelAll()
    }
}

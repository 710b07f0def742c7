/*
 * Collects OSS upload tasks so that cancelAll can stop them together, after first forwarding the
 * cancel to delegate.
 */
package app.upload

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask

import uploader.Cancellable

import java.util.LinkedList

/**
 * 上传任务统一管理器。
 */
internal class UploadTaskManager : Cancellable {
    private val tasks = LinkedList<OSSAsyncTask<*>>()
    @Volatile
    var cancelled: Boolean = false
    var delegate: Cancellable? = null

    /**
     * 添加一个 OSS 异步任务。
     */
    fun addTask(task: OSSAsyncTask<*>) {
        tasks.add(task)
    }

    override fun cancelAll() {
        // Set before any task is touched; because it is @Volatile, reads on other threads see true
        // after this write.
        cancelled = true
        delegate?.cancelAll()
        // Tasks that are already cancelled or completed are skipped. The list is never cleared, so
        // a repeat call walks the same tasks again.
        tasks.forEach { if (!(it.isCanceled() || it.isCompleted())) it.cancel() }
    }
}

/*
 * Tracks the current image request for one View and the delegate bound to it, and reacts to window
 * attach and detach. track installs a new RequestDisposable or reuses the current one, while
 * dispose launches a main-thread job that clears the delegate. The synchronized methods share
 * requestDisposable and that clear job, and delegate and attached change on the main thread.
 */
package app.view.attach

import android.view.View
import androidx.annotation.MainThread
import app.util.getResult
import app.util.isMainThread
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Manages the lifecycle + dispose functions for a [ViewTarget].
 */
class ViewTargetRequestManager(
    private val view: View
) : View.OnAttachStateChangeListener {

    private var requestDisposable: RequestDisposable? = null
    private var job: Job? = null
    private var delegate: ViewTargetRequestDelegate? = null
    /**
     * Set on attach only when a delegate exists, and consumed by the next main-thread track, which
     * then reuses the disposable.
     */
    private var attached = false

    @Synchronized
    fun dispose() {
        // Cancelling first leaves at most one pending clear job.
        job?.cancel()
        // Clear the delegate on the main thread.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            setDelegate(null)
        }
        requestDisposable = null
    }

    @Synchronized
    fun track(job: Deferred<ImageResult>): RequestDisposable {
        val requestDisposable = requestDisposable
        // Reuse the current disposable when the view has just been re-attached.
        if (requestDisposable != null && isMainThread() && attached) {
            attached = false
            requestDisposable.replace(job)
        } else {
            // Cancel the pending clear job if it exists.
            this.job?.cancel()
            this.job = null

            // Set up a new request disposable.
            this.requestDisposable = RequestDisposable(view, job)
        }
        // Both branches leave the field non-null, so this assertion does not throw.
        return this.requestDisposable!!
    }

    @Synchronized
    fun getResult(): ImageResult? = requestDisposable?.job?.getResult()

    @Synchronized
    fun isStale(disposable: RequestDisposable): Boolean = disposable != requestDisposable

    @MainThread
    fun setDelegate(delegate: ViewTargetRequestDelegate?) {
        this.delegate?.dispose()
        this.delegate = delegate
    }

    @MainThread
    override fun onViewAttachedToWindow(view: View) {
        val delegate = delegate ?: return
        attached = true
        delegate.a()
    }

    @MainThread
    override fun onViewDetachedFromWindow(view: View) {
        delegate?.dispose()
    }
}

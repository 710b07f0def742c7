/*
 * Bridges RxJava Observables into suspend functions. Each one subscribes on the IO scheduler,
 * resumes the coroutine with the first emitted item, and disposes the subscription if the
 * coroutine is cancelled. awaitObservable rethrows stream errors, while awaitCommonResp turns them
 * into a CommonResp value.
 */
package app.common

import com.velnono.base.entity.CommonResp
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any> Observable<T>.awaitObservable(): T = suspendCancellableCoroutine { continuation ->
    var disposable: Disposable? = null
    subscribeOn(Schedulers.io())
        .subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onComplete() {
            }

            override fun onNext(t: T) {
                continuation.resume(t)
            }

            override fun onError(e: Throwable) {
                continuation.resumeWithException(e)
            }
        })
    // subscribeOn calls onSubscribe synchronously during subscribe, so disposable is already set
    // by the time this cancellation handler is registered.
    continuation.invokeOnCancellation { disposable?.dispose() }
}

suspend fun <T : Any> Observable<CommonResp<T>>.awaitCommonResp(): CommonResp<T> = suspendCancellableCoroutine { continuation ->
    var disposable: Disposable? = null
    subscribeOn(Schedulers.io())
        .subscribe(object : Observer<CommonResp<T>> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onComplete() {

            }

            override fun onNext(t: CommonResp<T>) {
                continuation.resume(t)
            }

            override fun onError(e: Throwable) {
                // Cancellation still propagates as an exception; any other error is wrapped in
                // CommonResp(e), so callers inspect the response instead of catching.
                if (e is CancellationException) {
                    continuation.resumeWithException(e)
                } else {
                    continuation.resume(CommonResp(e))
                }
            }
        })
    continuation.invokeOnCancellation { disposable?.dispose() }
}

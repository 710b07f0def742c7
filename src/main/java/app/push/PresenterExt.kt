package app.push

import io.reactivex.ObservableTransformer
import mvp.BasePresenter

/** The view the push presenters report to (null once the presenter is destroyed). */
internal fun <V> BasePresenter<V>.getView(): V? = viewOrNull

/** io to main thread, ended with the view's lifecycle: what the push presenters compose their requests with. */
internal fun <V, T> BasePresenter<V>.getTransformer(): ObservableTransformer<T, T> = applySchedulersWithLoading()

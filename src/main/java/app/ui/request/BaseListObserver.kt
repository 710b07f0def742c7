package app.ui.request

import android.app.Activity
import app.ui.common.LoadingViewHelper
import com.velnono.base.entity.CommonResp
import io.reactivex.disposables.Disposable

/**
 * A BaseObserver that drives a page's loading view: loading on subscribe, content on success,
 * the error view on failure or error.
 */
abstract class BaseListObserver<T>(val activity: Activity?, private val loadingView: callbacks.filter.FilterActionListener?) : BaseObserver<T>() {

    constructor(loadingView: callbacks.filter.FilterActionListener?) : this(null, loadingView)

    override fun onSubscribe(disposable: Disposable) {
        super.onSubscribe(disposable)
        loadingView?.onShow()
    }

    override fun onSuccess(data: T?) {
        loadingView?.onApply()
    }

    override fun onFailure(resp: CommonResp<T>?) {
        loadingView?.onDismiss()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        loadingView?.onDismiss()
    }
}

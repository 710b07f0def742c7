package callbacks.filter

import android.view.View
import android.view.ViewGroup

/**
 * Swaps a content view for a loading, error or no-data view in the same place: the state views are
 * added beside the target in its parent, with its layout params, and only one of them shows.
 * A tap on the error view calls the retry listener.
 */
class StateView private constructor(
    private val target: View,
    private val loading: View?,
    private val error: View?,
    private val noData: View?
) {
    private fun show(visible: View?) {
        target.visibility = if (visible == null) View.VISIBLE else View.GONE
        for (v in listOf(loading, error, noData)) v?.visibility = if (v === visible) View.VISIBLE else View.GONE
    }

    fun showLoading() = show(loading)
    fun showError() = show(error)
    fun showNoData() = show(noData)
    fun showContent() = show(null)

    class Builder {
        private var target: View? = null
        private var loading: View? = null
        private var error: View? = null
        private var noData: View? = null
        private var retry: ((View) -> Unit)? = null

        fun target(view: View) = apply { target = view }
        fun loading(view: View) = apply { loading = view }
        fun error(view: View) = apply { error = view }
        fun noData(view: View) = apply { noData = view }
        fun onRetry(listener: (View) -> Unit) = apply { retry = listener }

        fun build(): StateView {
            val t = target ?: throw IllegalStateException("target not set")
            val parent = t.parent as ViewGroup
            for (v in listOf(loading, error, noData)) {
                v ?: continue
                v.visibility = View.GONE
                parent.addView(v, parent.indexOfChild(t) + 1, ViewGroup.LayoutParams(t.layoutParams))
            }
            retry?.let { r -> error?.setOnClickListener { r(it) } }
            return StateView(t, loading, error, noData)
        }
    }
}

package app.view.base

/** A presenter's hooks for its screen's life: told when the view is attached and when it is destroyed. */
interface BaseView {
    fun onViewAttached()
    fun onDestroy()
}

package app.tourists.view

/**
 * Unlike the other view contracts in this package, it does not extend BaseView.
 */
interface TypeView {
    fun setType(type: Int)

    fun showTypeError(msg: String)
}

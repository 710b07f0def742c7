/*
 * Routes the mobile passed to startSearch straight to showTypeError, and also takes a type value.
 */
package app.tourists.view

interface TypeView : com.velnono.tourists.view.IRenterStartSearch {
    override fun startSearch(mobile: String) = showTypeError(mobile)
    fun setType(type: Int)

    fun showTypeError(msg: String)
}

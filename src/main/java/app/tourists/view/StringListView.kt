/*
 * Shows a list of strings, which its parameter names as already open.
 */
package app.tourists.view

import mvp.BaseView

interface StringListView : BaseView {
    fun showStringList(alreadyOpenList: List<String>)
}

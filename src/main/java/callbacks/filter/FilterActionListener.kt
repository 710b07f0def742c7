/*
 * Receives a filter panel's show, dismiss, clear, search and apply events; search text may be
 * null.
 */
package callbacks.filter

interface FilterActionListener {
    fun onDismiss()
    fun onShow()
    fun onClear()
    fun onSearch(text: String?)
    fun onApply()
}

/*
 * Declares six push operations, from submitting details and forms to updating status and limits,
 * saving records and removing items.
 */
package app.push

import java.util.HashMap

import mvp.BaseView

interface PushOperationsContract : BaseView {
    fun submitDetails(params: Map<String, Any?>, showLoading: Boolean)

    fun saveRecord(pushId: String, checkState: String)

    fun setLimit(key: String, limit: Int)

    fun updateStatus(status: Int, showLoading: Boolean)

    fun submitForm(pushId: String, reasonId: String, operate: String)

    fun removeItem(pushId: String)
}

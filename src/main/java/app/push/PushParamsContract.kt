/*
 * Declares one request that sends a parameter map, optionally showing loading.
 */
package app.push

import mvp.BaseView

interface PushParamsContract : BaseView {
    fun requestWithParams(params: Map<String, Any>, showLoading: Boolean)
}

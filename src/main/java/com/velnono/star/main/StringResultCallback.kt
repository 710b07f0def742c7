/*
 * An observer for string responses that ignores both success and failure.
 */
package com.velnono.star.main

import com.velnono.base.entity.CommonResp
import app.ui.request.BaseObserver

internal class StringResultCallback : BaseObserver<String>() {
    override fun onSuccess(t: String?) {
    }

    override fun onFailure(bean: CommonResp<String>?) {
    }
}

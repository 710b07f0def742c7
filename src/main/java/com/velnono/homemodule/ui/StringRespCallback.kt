/*
 * Observer for String responses whose success and failure handlers both do nothing.
 */
package com.velnono.homemodule.ui

import com.velnono.base.entity.CommonResp
import app.ui.request.BaseObserver

class StringRespCallback : BaseObserver<String>() {
    override fun onSuccess(t: String?) {

    }

    override fun onFailure(commonResp: CommonResp<String>?) {

    }
}

package app.push

import android.content.Context

/** What the demand-push execution screen asks of its presenter (PushDetailPresenter). */
interface PushContract {
    fun callVirtualNumber(context: Context, roomId: String?)
    /** Trip/operatorFeedback with the close parameters; [type] comes back to the view. */
    fun requestByParams(params: Map<String, String>, type: String)
    fun verifyCode(pushId: String, code: String)
    fun loadPushDetail(pushId: String)
    fun updateLocation(pushId: String, lon: String, lat: String)
}

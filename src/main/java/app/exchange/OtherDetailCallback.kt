/*
 * Rebuilds the chat client's cached user info for the given id from the fetched detail's nickname
 * and head portrait URL, and logs the detail. A null result or failure leaves the cache unchanged.
 * HomePresenter.showNotice and getUserInfo both use this callback.
 */
package app.exchange

import android.net.Uri
import android.util.Log
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.OtherDetail
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

class OtherDetailCallback(private val userId: String) : BaseObserver<OtherDetail?>() {

    override fun onSuccess(detail: OtherDetail?) {
        if (detail != null) {
            Log.d("RongLog", "getOtherDetail onSuccess: $detail")

            val userInfo = UserInfo(
                userId,
                detail.getNickname(),
                Uri.parse(detail.getHead_portrait())
            )
            RongIM.getInstance().refreshUserInfoCache(userInfo)
        }
    }

    override fun onFailure(resp: CommonResp<OtherDetail?>?) {
    }
}

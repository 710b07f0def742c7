package app.exchange

import org.greenrobot.eventbus.EventBus
import app.common.PrefsStore
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.PopStatusResp

class PopStatusCallback : BaseObserver<PopStatusResp?>() {

    override fun onSuccess(resp: PopStatusResp?) {
        // A null resp stores false for both test city and allow-add, because null never equals
        // "1".
        PrefsStore.putTestCity("1" == resp?.isTestCity())
        PrefsStore.putAllowAddOnlinePop("1" == resp?.isAllowAddOnlineServicePop())
        // Posted only after both flags are stored.
        EventBus.getDefault().post(CommonBean("onGetPopStatus", "1"))
    }

    override fun onFailure(resp: CommonResp<PopStatusResp?>?) {}
}

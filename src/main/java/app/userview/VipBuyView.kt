/*
 * View callbacks for buying VIP, covering pre-purchase data, pay channels, a sign result and VIP
 * member data.
 */
package app.userview

import com.velnono.base.entity.PayChannelEntity
import com.velnono.base.entity.SignEntity
import com.velnono.user.entity.BeforeBuyVipResp
import com.velnono.user.entity.VipMemberEntity
import mvp.BaseView

interface VipBuyView : BaseView {
    fun showBeforeBuyVip(data: BeforeBuyVipResp)
    fun showPayChannels(data: PayChannelEntity?)
    /**
     * The code arrives as a nullable String, and the SignEntity is passed as the message.
     */
    fun showSignResult(code: String?, message: SignEntity?)
    fun showVipMember(data: VipMemberEntity?)
    /** The screen's own reload hook. */
    fun refreshData() {}
}

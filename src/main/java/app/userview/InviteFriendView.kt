package app.userview

import com.velnono.user.entity.InviteFriendEntity
import mvp.BaseView

interface InviteFriendView : BaseView {
    /**
     * Success data and error text may both be null; implementations handle each.
     */
    fun showInviteFriend(data: InviteFriendEntity?)
    fun showInviteError(data: String?)
    /** The screen's own hook; nothing is required of it. */
    fun onComplete() {}
}

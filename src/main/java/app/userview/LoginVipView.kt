/*
 * View callbacks for user info, a VIP login check and its status, each of which may be null, plus
 * an integer result code with a message.
 */
package app.userview

import com.velnono.base.entity.LoginVipCheckInfo
import com.velnono.base.entity.LoginVipCheckStatusInfo
import com.velnono.base.entity.UserEntity
import mvp.BaseView

interface LoginVipView : BaseView {
    fun showUserInfo(data: UserEntity?)
    fun showLoginVipCheck(data: LoginVipCheckInfo?)
    fun showLoginVipCheckStatus(data: LoginVipCheckStatusInfo?)
    fun showResultStatus(code: Int, message: String?)

}

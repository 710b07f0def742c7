/*
 * View callbacks for base info, a XiejuWxInfo and logging out.
 */
package app.userview

import com.velnono.base.entity.XiejuWxInfo
import com.velnono.user.entity.MyBaseInfoEntity
import mvp.BaseView

interface MyInfoView : BaseView {
    fun showMyBaseInfo(data: MyBaseInfoEntity)
    fun showWxInfo(data: XiejuWxInfo)
    fun logout()
}

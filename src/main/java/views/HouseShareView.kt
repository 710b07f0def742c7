package views

import com.velnono.homemodule.bean.ShareDataEntity
import com.velnono.trace.entity.FocusLocationDetailEntity
import mvp.BaseView

/** Receives one followed location's houses, its deletion and a house's share data. */
interface HouseShareView : BaseView {
    fun showFocusDetail(entity: FocusLocationDetailEntity)
    fun onDeleteSuccess()
    fun showShareData(entity: ShareDataEntity)
}

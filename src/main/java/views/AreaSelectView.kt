package views

import com.velnono.base.entity.AreaDataEntity
import com.velnono.base.entity.CareConditionsEntity
import com.velnono.trace.entity.FocusLocationDetailEntity
import mvp.BaseView

/** Receives the area/subway trees, a followed location's saved detail and the save result. */
interface AreaSelectView : BaseView {
    fun showAreaData(data: AreaDataEntity)
    fun showSubwayData(data: AreaDataEntity)
    fun showFocusDetail(data: FocusLocationDetailEntity)
    fun onCareConditionsSaved(data: CareConditionsEntity)
}

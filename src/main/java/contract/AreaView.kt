/*
 * Lets the followed-location page receive the presenter's AreaSelectView calls under its own
 * names. Each override forwards its argument unchanged to one abstract method, so implementing
 * pages supply only the four abstract methods.
 */
package contract

import com.velnono.base.entity.AreaDataEntity
import com.velnono.base.entity.CareConditionsEntity
import com.velnono.trace.entity.FocusLocationDetailEntity
import views.AreaSelectView

/** Followed-location editor: the presenter's callbacks under the names the page implements. */
interface AreaView : AreaSelectView {
    fun onAreaDataLoaded(data: AreaDataEntity)
    fun onSubwayDataLoaded(data: AreaDataEntity)
    fun onDetailLoaded(data: FocusLocationDetailEntity)
    fun onCareConditionsLoaded(data: CareConditionsEntity)
    override fun showAreaData(data: AreaDataEntity) = onAreaDataLoaded(data)
    override fun showSubwayData(data: AreaDataEntity) = onSubwayDataLoaded(data)
    override fun showFocusDetail(data: FocusLocationDetailEntity) = onDetailLoaded(data)
    override fun onCareConditionsSaved(data: CareConditionsEntity) = onCareConditionsLoaded(data)
}

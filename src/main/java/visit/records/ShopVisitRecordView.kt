/*
 * View callbacks for visit records: a clicked item with its position, or an error message.
 */
package visit.records

import mvp.BaseView
import com.velnono.message.entity.ShopVisitRecordListEntity

interface ShopVisitRecordView : BaseView {

    fun onVisitRecordClick(item: ShopVisitRecordListEntity,pos:Int)

    fun onVisitRecordFailed(errorMsg: String)
}

/*
 * Presenter operations for shop visit records: fetching records with request parameters and a
 * position, and opening one news item.
 */
package message.shopvisit

import com.velnono.message.entity.ShopVisitRecordListEntity
import base.IPresenter

interface ShopVisitRecordContract : IPresenter {

    //刷新View
    fun loadRecords(params: HashMap<String, Any>, showProgress: Boolean, position: Int)

    fun openNewsItem(data: ShopVisitRecordListEntity.NewsItem)
}

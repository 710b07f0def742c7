/*
 * Receives an inquiry house list to show and the result of a mobile connect request.
 */
package app.tourists.view

import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.tourists.entity.InquiryHouseListInfo
import mvp.BaseView

interface InquiryHouseListView : BaseView {
    fun showInquiryList(inquiryHouseListInfo: InquiryHouseListInfo)
    fun showInquiryConnect(connectMobile: ConnectMobileEntity)
}

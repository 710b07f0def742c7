/*
 * Shows one inquiry house, or an error whose message may be null.
 */
package app.tourists.view

import com.velnono.tourists.entity.InquiryHouseInfo
import mvp.BaseView

interface InquiryHouseView : BaseView {
    fun showInquiryHouse(inquiryHouseInfo: InquiryHouseInfo)
    fun showInquiryError(message: String?)
}

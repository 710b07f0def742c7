/*
 * Shows inquiry tips, and is told to refresh or that a request failed.
 */
package app.tourists.view

import com.velnono.tourists.entity.InquiryHouseTipsInfo
import mvp.BaseView

interface InquiryTipsView : BaseView {
    fun showInquiryTips(inquiryHouseTipsInfo: InquiryHouseTipsInfo)
    fun onTipsRefresh()
    fun onRequestFailed()
}

package mvp

import base.IPresenter

/** The publish-demand page's presenter (InquiryHouseActivity). */
interface PairUtil : IPresenter {
    /** Inquiry/submitNeed with the page's fields; success reports onTipsRefresh. */
    fun submitInquiry(query: MutableMap<String, Any>)
    /** Inquiry/getPagepop; reports showInquiryTips. */
    fun loadInquiryTips()
}

/*
 * Presenter contract for one page of VIP usage records by month and type.
 */
package app.presenter

import base.IPresenter

interface VipUsageView :IPresenter{
    fun loadVipUsageRecords(page: Int, type: Int, time: String, showLoading: Boolean)
}

package home.view

import com.velnono.homemodule.bean.ExchangeRecordList
import mvp.BaseView

/**
 *desc   :转租换租记录view
 */

interface ExchangeRecordView : BaseView {

    /**
     * 刷新转租换租记录
     */
    fun showExchangeRecords(bean: ExchangeRecordList?)

    /**
     * 显示温馨提示
     */
    fun showExchangeTip(tip: String?)

    /** No record at all (nothing to do by default). */
    fun onDataEmpty() {}

}

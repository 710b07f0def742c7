package home.view

import com.velnono.homemodule.bean.YearEndActivityBean
import mvp.BaseView

/**
 *desc   :年终活动view
 */

interface YearEndActivityView : BaseView {

    /**
     * Both the activity result and its url may be null.
     */
    fun showYearEndActivity(result: YearEndActivityBean?)

    fun showActivityUrl(url: String?)

    fun onYearEndRefresh()

    /** Reloads the page (pull to refresh, retry, after a call). */
    fun refreshData() {}

}

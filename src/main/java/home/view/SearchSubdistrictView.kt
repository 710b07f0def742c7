package home.view

import com.velnono.homemodule.bean.SearchSubdistrictInfo
import mvp.BaseView

/**
 *desc   :搜索小区view
 */

interface SearchSubdistrictView : BaseView {

    /**
     * Receives the subdistrict search result for display.
     */
    fun showSubdistrictInfo(info: SearchSubdistrictInfo)

    /** The empty page's action (nothing by default). */
    fun onEmptyAction() {}

}

/*
 * Contract for a search screen covering hint text, ending the loading state, ads and results.
 */
package home.view

import com.velnono.base.entity.AdEntity
import com.velnono.homemodule.bean.SearchEntity
import mvp.BaseView

/**
 *desc   :搜索view
 */

interface SearchView : BaseView {

    fun showSearchHint(hintName: String)

    fun hideLoading()

    fun showAd(item: AdEntity)

    /**
     * The result may be null, and the hint name comes with it.
     */
    fun showSearchResult(result: SearchEntity?, searchHintName: String)

}

/*
 * Declares keyword search and ad loading, both implemented by SearchPresenter.
 */
package app.exchange

import mvp.BaseView

interface SearchContract : BaseView, base.IPresenter {
    fun searchKeyword(keyWord: String)
    fun loadAds(type: String)
}

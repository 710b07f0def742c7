/*
 * Presenter contract asking for the ranking of one area by its ID.
 */
package app.presenter

import base.IPresenter

interface AreaRankingView :IPresenter{
    fun loadAreaRanking(areaID: String)
}

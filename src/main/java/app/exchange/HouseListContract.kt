/*
 * Declares the presenter side of the house list screen: paged listing, recommendations, share
 * data, video download and ad loading, all implemented by HouseListPresenter.
 */
package app.exchange

import mvp.BaseView

interface HouseListContract : BaseView, base.IPresenter {
    //获取推荐列表
    fun loadRecommendList(params: MutableMap<String, Any>)

    //获取房屋列表
    fun loadHouseList(
        params: MutableMap<String, Any>,
        showLoading: Boolean,
        hasFilter: Boolean,
    )

    //获取分享
    fun loadShareData(houseId: String)

    //下载tiktok
    fun downloadVideo(url: String, title: String?)

    //加载广告
    fun loadAds(type: String)
}

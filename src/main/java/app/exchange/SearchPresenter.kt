/*
 * Runs keyword searches scoped to the current city and loads ads, sending results back to the
 * SearchView. Both requests are bound to the presenter lifecycle through bindLifecycle, and the
 * keyword is echoed back with its results.
 */
package app.exchange

import api.ApiConfig
import api.house.HomeApiService
import app.common.CityUtil
import app.common.StringUtils2
import app.ui.request.BaseObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.SearchEntity
import home.view.SearchView
import mvp.BasePresenter

class SearchPresenter(private val v: SearchView) : BasePresenter<SearchView>(v),
    SearchContract {
    override fun searchKeyword(keyWord: String) {
        val service = ApiConfig.getRetrofit().create(HomeApiService::class.java)
        val cityId: String = CityUtil.getCityId()
        //关键词搜索
        service.searchHouseKey(keyWord, cityId)
            .compose(bindLifecycle())
            .subscribe(object :
                BaseObserver<SearchEntity?>() {
                public override fun onSuccess(entity: SearchEntity?) {
                    // Results go to the constructor-held v, not the nullable view used in loadAds.
                    // They are passed on even when entity is null, together with the keyword that
                    // produced them.
                    v.showSearchResult(entity, keyWord)
                }

                override fun onFailure(resp: CommonResp<SearchEntity?>?) {
                    // Failures toast the server message carried in resp.
                    ToastUtil.show(resp?.msg)
                }
            })
    }

    override fun loadAds(type: String) {
        ApiConfig.getRetrofit().create(HomeApiService::class.java).getAdData(type)
            .compose(bindLifecycle())
            .subscribe(object : BaseObserver<AdEntity?>() {
                public override fun onSuccess(entity: AdEntity?) {
                    // Ads are shown only for a non-empty ad_list, and the empty onFailure leaves
                    // failures unhandled.
                    if (StringUtils2.isNotEmpty(entity?.ad_list)) {
                        view?.showAd(entity!!)
                    }
                }

                override fun onFailure(resp: CommonResp<AdEntity?>?) {
                }
            })
    }
}

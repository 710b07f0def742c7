/*
 * Fetches the ranking for one area and hands it to the page view, which is imported under an alias
 * because it shares its name with the presenter interface in this package. loadAreaRanking puts
 * the area ID in a one-entry map under sort_area_id, builds a UserApi client and applies the base
 * presenter's schedulers. It then forwards a successful entity to showAreaRanking.
 */
package app.presenter

import mvp.BasePresenter
import app.ui.request.BaseObserver
import api.ApiClient
import app.user.api.UserApi
import app.userview.AreaRankingView as AreaRankingPage
import com.velnono.base.entity.CommonResp
import com.velnono.user.entity.AreaRankingEntity
import java.util.LinkedHashMap

class AreaRankingPresenter(private val view: AreaRankingPage) : BasePresenter<AreaRankingPage>(view), AreaRankingView {

    override fun loadAreaRanking(areaID: String) {
        val params = LinkedHashMap<String, Any>()
        params["sort_area_id"] = areaID
        ApiClient.getClientRetrofit().create(UserApi::class.java)
            .getAreaSortList(params)
            .compose(applySchedulers())
            .subscribe(object :BaseObserver<AreaRankingEntity>(){
                override fun onFailure(resp: CommonResp<AreaRankingEntity>?) {

                }

                // The entity must be non-null here, because the !! throws before showAreaRanking
                // is reached.
                override fun onSuccess(entity: AreaRankingEntity?) {
                    view.showAreaRanking(entity!!)
                }
            })
    }
}

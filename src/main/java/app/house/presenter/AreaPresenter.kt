/*
 * Loads area-selection data for an AreaSelectView. Each load method builds a HouseApi client from
 * ApiConfig, passes the call through the inherited transformer() and subscribes an observer that
 * forwards a non-null result to presenter.view. The nested observers read view only when a result
 * arrives, so a result that arrives while view is null is dropped. Every nested observer casts
 * context to Activity, so those calls need a non-null Activity context. loadAreaList reports
 * through the injected LoadingViewHelper instead.
 */
package app.house.presenter

import android.app.Activity
import android.content.Context
import api.ApiConfig
import app.common.CityUtil
import app.house.api.HouseApi
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.ui.request.LoadingObserver
import mvp.BasePresenter
import com.velnono.base.entity.AreaDataEntity
import com.velnono.base.entity.CareConditionsEntity
import com.velnono.trace.entity.FocusLocationDetailEntity
import io.reactivex.disposables.Disposable
import views.AreaSelectView

class AreaPresenter(v: AreaSelectView, private val loadingViewComponent: LoadingViewHelper) :
    BasePresenter<AreaSelectView>(v), AreaView {

    /**
     * Requests areas for the city from CityUtil.getCurrentCityId(). AreaListObserver then shows
     * only the first element, after trimming it.
     */
    override fun loadDefaultArea() {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .getAreaList(CityUtil.getCurrentCityId())
            .compose(transformer())
            .subscribe(AreaListObserver(context, this))
    }

    override fun loadFocusDetail(params: HashMap<String, String>) {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .getCareConditionsHouseList(params)
            ?.compose(transformer())?.subscribe(
                AreaFocusDetailObserver(
                    context,
                    this
                )
            )
    }

    override fun loadCareConditions(params: HashMap<String, Any>) {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .saveCareConditions(params)
            ?.compose(transformer())?.subscribe(
                CareConditionsObserver(
                    context,
                    this
                )
            )
    }

    /**
     * Fetches the subway list for the current city and wraps it as the sub list of a new
     * AreaDataEntity, so the view gets the same entity shape as the area data.
     */
    override fun loadAreaList() {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .getSubwayList(CityUtil.getCurrentCityId())
            ?.compose(transformer())?.subscribe(object :
                BaseListObserver<ArrayList<AreaDataEntity>?>(
                    loadingViewComponent
                ) {
                override fun onSuccess(list: ArrayList<AreaDataEntity>?) {
                    super.onSuccess(list)
                    // Any non-null list passes this check, including an empty one.
                    if (list != null && list.size >= 0) {
                        val entity = AreaDataEntity()
                        entity.sub = list
                        view?.showSubwayData(entity)
                    }
                }
            })
    }

    private class CareConditionsObserver(
        context: Context?,
        private val presenter: AreaPresenter
    ) : LoadingObserver<CareConditionsEntity?>(context as Activity) {

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
        }

        override fun onSuccess(entity: CareConditionsEntity?) {
            super.onSuccess(entity)
            if (entity != null) {
                presenter.view?.onCareConditionsSaved(entity)
            }
        }
    }

    private class AreaFocusDetailObserver(
        context: Context?,
        private val presenter: AreaPresenter
    ) : LoadingObserver<FocusLocationDetailEntity?>(context as Activity) {

        override fun onSubscribe(disposable: Disposable) {
            super.onSubscribe(disposable)
        }

        override fun onSuccess(entity: FocusLocationDetailEntity?) {
            super.onSuccess(entity)
            if (entity != null) {
                presenter.view?.showFocusDetail(entity)
            }
        }
    }

    private class AreaListObserver(
        context: Context?,
        private val presenter: AreaPresenter
    ) : LoadingObserver<List<AreaDataEntity>?>(context as Activity) {

        /**
         * Only list[0] is used. A null or empty response, or a first entry with no sub items,
         * shows nothing.
         */
        override fun onSuccess(list: List<AreaDataEntity>?) {
            super.onSuccess(list)
            if (list != null && list.isNotEmpty()) {
                val entity = list[0]
                //去掉区域数据中 id 为 11000 的项
                if (null != entity && null != entity.sub && entity.sub!!.size > 0) {
                    // pos tracks the index of bean so the first sub item with id 11000 can be
                    // removed by position. For example, ids [1, 11000, 12] give pos 1 and leave
                    // [1, 12]. Only that first match is removed, and break stops the loop right
                    // after the list changes.
                    var pos = 0
                    for (bean in entity.sub!!) {
                        if (bean.id == "11000") {
                            entity.sub?.removeAt(pos)
                            break
                        }
                        pos++
                    }
                    // The entity is shown even when nothing matched, and the removal changes the
                    // response object itself.
                    presenter.view?.showAreaData(entity)
                }
            }
        }
    }
}

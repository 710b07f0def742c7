/*
 * Handles a map search page for MapSearchPresenter and passes non-null results to its current
 * view; params is the query map that request used.
 */
package app.exchange

import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import com.velnono.homemodule.bean.MapSearchHouseListBean
import io.reactivex.disposables.Disposable

class MapSearchCallback(val params: HashMap<String,Any?>,val presenter: MapSearchPresenter,loadingView: LoadingViewHelper): app.ui.request.BaseListObserver<MapSearchHouseListBean>(loadingView){

    override fun onSuccess(bean: MapSearchHouseListBean?) {
        super.onSuccess(bean)
        bean?.let {

            presenter.getView()?.showMapSearchResults(bean)
        }
    }

    // Only the first page shows the loading view
    override fun onSubscribe(d: Disposable) {
        // This matches only when the presenter stored the page as the Int 1, so page 2 subscribes
        // without the loading view.
        if (params["P"] == 1)
            super.onSubscribe(d)
    }
}

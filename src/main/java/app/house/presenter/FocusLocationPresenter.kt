/*
 * Fetches the FocusLocationEntity data through HouseApi.getCareConditionsList and gives a non-null
 * result to presenter.view. The caller's showLoading flag is carried into FocusLocationObserver,
 * where it decides whether the base LoadingObserver's subscribe handling runs. The context must be
 * a non-null Activity, or the cast in the observer throws.
 */
package app.house.presenter

import android.app.Activity
import android.content.Context
import api.ApiConfig
import app.house.api.HouseApi
import app.ui.request.LoadingObserver
import mvp.BasePresenter
import com.velnono.trace.entity.FocusLocationEntity
import io.reactivex.disposables.Disposable
import views.FocusLocationListView

class FocusLocationPresenter(v: FocusLocationListView) : BasePresenter<FocusLocationListView>(
    v
), FocusLocationView {

    override fun loadFocusLocations(params: HashMap<String, String>, showLoading: Boolean) {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
            .getCareConditionsList(params)
            ?.compose(transformer())
            ?.subscribe(
                FocusLocationObserver(
                    context,
                    showLoading,
                    this
                )
            )
    }

    private class FocusLocationObserver(
        context: Context?, private val showLoading: Boolean, private val presenter: FocusLocationPresenter
    ) : LoadingObserver<FocusLocationEntity?>(context as Activity) {

        /**
         * With showLoading false, the base class never receives the Disposable, but the request
         * still runs and onSuccess still fires.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }

        override fun onSuccess(entity: FocusLocationEntity?) {
            super.onSuccess(entity)
            if (entity != null) {
                presenter.view?.showFocusLocations(entity)
            }
        }
    }
}

/*
 * Passes the care-conditions result requested by HomePresenter.showExchangeDetail to the attached
 * view, skipping null results; loading behaviour comes from LoadingObserver, and onSubscribe only
 * forwards. The context must be a non-null Activity for the cast to succeed.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.ui.request.LoadingObserver
import com.velnono.base.entity.CareConditionsEntity
import io.reactivex.disposables.Disposable

class CareConditionsCallback(private val presenter: HomePresenter, context: Context?) :
    LoadingObserver<CareConditionsEntity>(context as Activity) {
    override fun onSuccess(entity: CareConditionsEntity?) {
        super.onSuccess(entity)
        if (entity != null) {
            presenter.attachedView()?.showCareConditions(entity)
        }
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
    }
}

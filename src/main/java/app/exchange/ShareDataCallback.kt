/*
 * Passes a non-null share result from HomePresenter.showShare to the attached view;
 * LoadingObserver supplies the loading behaviour, and the context must be an Activity.
 */
package app.exchange

import android.app.Activity
import android.content.Context
import app.ui.request.LoadingObserver
import com.velnono.homemodule.bean.ShareDataEntity

class ShareDataCallback(private val presenter: HomePresenter, context: Context?) :
    LoadingObserver<ShareDataEntity>(context as Activity) {
    override fun onSuccess(entity: ShareDataEntity?) {
        super.onSuccess(entity)
        if (entity != null) {
            presenter.attachedView()?.showShare(entity)
        }
    }
}

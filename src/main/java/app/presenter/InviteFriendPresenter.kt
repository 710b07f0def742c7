/*
 * Loads invite records page by page and reports results or errors to the page view.
 * loadInviteFriends sends a page map to getShareInviteRecord and subscribes an
 * InviteFriendCallback, which keeps the presenter to reach its view. Each callback method lets the
 * loading observer run first. After that it shows the entity, passes the response message to
 * showInviteError on failure, or passes null to showInviteError after a thrown error.
 */
package app.presenter

import android.app.Activity
import android.content.Context
import mvp.BasePresenter
import mvp.BaseView
import app.ui.request.LoadingObserver
import api.ApiClient
import app.user.api.UserApi
import app.userview.InviteFriendView as InviteFriendPage
import com.velnono.base.entity.CommonResp
import com.velnono.user.entity.InviteFriendEntity
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap

class InviteFriendPresenter(
    private val view: InviteFriendPage
) : BasePresenter<BaseView>(view), InviteFriendView {

    override fun loadInviteFriends(page: Int, showLoading: Boolean) {
        val params = LinkedHashMap<String, Any?>()
        // P carries the requested page, and S is sent as 20 on every call.
        params["P"] = page
        params["S"] = 20
        ApiClient.getClientRetrofit().create(UserApi::class.java)
            .getShareInviteRecord(params)
            .compose(applySchedulers())
            .subscribe(InviteFriendCallback(showLoading, this, getContext()))
    }

    class InviteFriendCallback(
        private val showLoading: Boolean,
        private val presenter: InviteFriendPresenter,
        context: Context
    ) : LoadingObserver<InviteFriendEntity>(context as Activity) {

        override fun onSuccess(entity: InviteFriendEntity?) {
            super.onSuccess(entity)
            // A null entity is dropped without any view call.
            entity?.let {
                presenter.view.showInviteFriend(it)
            }
        }

        override fun onFailure(resp: CommonResp<InviteFriendEntity>?) {
            super.onFailure(resp)
            presenter.view.showInviteError(resp?.msg)
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            presenter.view.showInviteError(null)
        }

        /**
         * With showLoading false the parent's subscribe handling is skipped for this request.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }

}

/*
 * Sends a trip's contract pages, already uploaded and listed as JSON text, to the server, and
 * reports back through the ClueRefreshView.
 */
package mvp

import api.ApiConfig
import app.tourists.view.ClueRefreshView
import app.ui.request.BaseObserver
import base.IPresenter
import com.velnono.base.entity.CommonResp
import network.TouristsApi

/** Contract upload: hands the uploaded pages of a trip's signed contract in (DemandPush/uploadLandlordSign). */
interface UploadPresenter : IPresenter {
    fun saveImages(tripId: String, imagesJson: String)
}

class UploadPresenterImpl(view: ClueRefreshView) : BasePresenter<ClueRefreshView>(view), UploadPresenter {
    override fun saveImages(tripId: String, imagesJson: String) {
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).uploadLandlordSign(tripId, imagesJson)
            .compose(applySchedulers()).subscribe(object : BaseObserver<String>() {
                override fun onSuccess(result: String?) { view?.onClueRefresh() }
                // A failure shows the server's msg. An error, after BaseObserver's own handling,
                // shows a fixed retry notice instead.
                override fun onFailure(resp: CommonResp<String>?) { view?.showClueNotice(resp?.msg) }
                override fun onError(throwable: Throwable) { super.onError(throwable); view?.showClueNotice("提交失败，请重试") }
            })
    }
}

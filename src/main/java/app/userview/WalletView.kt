package app.userview

import com.velnono.user.entity.WalletRecordEntity
import mvp.BaseView

interface WalletView : BaseView {
    /**
     * Both callbacks take nullable data; implementations must handle null.
     */
    fun showWalletMessage(data: String?)
    fun showWalletRecord(data: WalletRecordEntity?)

    /** The screen's own hook; nothing is required of it. */
    fun onComplete() {}
}

/*
 * Callback that shows a business-card dialog or saves the house package, based on card info read
 * from the share source.
 */
package house.media

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.velnono.homemodule.bean.HouseMediaListResp
import com.velnono.homemodule.dialog.BusinessCardDialog
import share.ShareSource

class BusinessCardAction(
    private val viewModel: MediaSelectViewModel,
    private val context: Context,
    private val shareSource: ShareSource
) : Function0<Unit> {

    override fun invoke() {
        val cgfUserInfo: HouseMediaListResp.CgfUserInfo? = cgfUserInfoFrom(shareSource)
        // The dialog opens only when card info exists and send_user_card_pop is "1"; null info or
        // any other value saves instead.
        if (cgfUserInfo != null && cgfUserInfo.send_user_card_pop == "1") {
            // show card dialog
            BusinessCardDialog(cgfUserInfo).apply {
                setCancelable(true)
            }.show((context as FragmentActivity).supportFragmentManager)
        } else {
            viewModel.saveHousePackage(context)
        }
    }
}

/*
 * Shows a two-button message dialog asking for real-name face verification. Any button press
 * closes the dialog, and only button index 0 routes to the contract verification page. That route
 * carries source "1", a virtualNum flag and the given VerifiedNumByPhoto serialized to JSON with
 * the shared Gson.
 */
package app.common

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.velnono.base.entity.VerifiedNumByPhoto
import route.Router
import navigation.navigate

class VerifiedNumDialog {
    companion object {
        fun show(context: Context, data: VerifiedNumByPhoto) {
            val dialog = BltMessageDialog()
            dialog.setMessage("您好，应国家工信部要求，\n使用此功能需先进行实名人脸认证环节")
            dialog.setButtonMode(2)
            dialog.setPositiveText("去认证")
            dialog.setNegativeText("取消")
            dialog.setOnButtonClickListener { baseDialog: BltBaseDialog?, i: Int ->
                dialog.dismissDialog()
                if (i == 0) {
                    Router.build("/OARHouseModule/signContractVerifiedPage")
                        .withParams {
                            it.putString("source", "1")
                            it.putBoolean("virtualNum", true)
                            it.putString("verifiedNumByPhoto", JsonUtils.getGson().toJson(data))
                        }
                        .navigate(context)
                }
            }
            // The cast means context must be a FragmentActivity; any other Context throws
            // ClassCastException before the dialog is shown.
            dialog.showDialog((context as FragmentActivity).getSupportFragmentManager())
        }

    }
}

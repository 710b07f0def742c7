/*
 * Hosts the Compose screen HouseDetailSendPhotosContent in an activity. The back action is routed
 * through the activity's back dispatcher. A click on an item that has a non-empty module_url opens
 * a two-button message dialog, and only one of that dialog's buttons leads to the URL.
 */
package com.velnono.homemodule.ui.photo

import android.os.Bundle
import androidx.activity.compose.setContent
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.velnono.base.config.BaseActivity
import house.media.HouseDetailSendPhotosContent
import router.Router

/**
 * 房源信息
 */
class HouseDetailSendPhotosActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Items with a null or empty module_url do nothing when clicked.
            HouseDetailSendPhotosContent(
                onBack = { onBackPressedDispatcher.onBackPressed() },
                clickIntent = {
                    val url: String? = it.module_url
                    if (!url.isNullOrEmpty()) {
                        // A new dialog is built on every click, and it captures the url of the
                        // item that was clicked.
                        val dialog = BltMessageDialog()
                        dialog.setMessage("开通会员即可查看")
                        dialog.setButtonCount(2)
                        dialog.setConfirmText("去开通")
                        dialog.show(supportFragmentManager)
                        dialog.setOnButtonClickListener(object : BltBaseDialog.OnButtonClickListener {
                            override fun onClick(baseDialog: BltBaseDialog, i: Int) {
                                // Only button index 0 opens the URL through Router. Every button
                                // press, including index 0, then dismisses the dialog.
                                if (i == 0) {
                                    Router.getInstance().openUrl(this@HouseDetailSendPhotosActivity, url)
                                }
                                dialog.dismissDialog()
                            }
                        })
                    }
                }
            )
        }
    }
}

/*
 * Receives the house-list response for ConversationListFragment and shows it in the fragment's
 * header. On success it sets the header text and visibility and hands house_list to the fragment's
 * headAdapter. On failure it shows the response message as a toast.
 */
package com.velnono.message

import android.app.Dialog
import android.text.SpannableString
import android.view.View
import androidx.core.text.HtmlCompat
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.message.entity.NoPhotoHouseListEntity
import kotlinx.android.synthetic.main.fragment_blt_conversation_list.flHead
import kotlinx.android.synthetic.main.fragment_blt_conversation_list.tvNoHouseNum
import app.ui.request.BaseObserver

/**
 * Every outcome dismisses the dialog. The header is not updated if the fragment has been detached
 * or its view destroyed when results arrive.
 */
class HouseListCallback(private val loadingDialog: Dialog,private val currentFragment: ConversationListFragment): BaseObserver<NoPhotoHouseListEntity>() {
    override fun onFailure(resp: CommonResp<NoPhotoHouseListEntity>?) {
        ToastUtil.showMessage(resp?.msg)
        loadingDialog.dismiss()
    }

    /**
     * A null body skips the header update, but the dialog is still dismissed.
     */
    override fun onSuccess(t: NoPhotoHouseListEntity?) {
        if (t != null) {

            currentFragment.activity?.runOnUiThread{
                if (currentFragment.isAdded && currentFragment.view != null) {
                    updateHeader(t, currentFragment)
                }
            }

        }
        loadingDialog.dismiss()
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        loadingDialog.dismiss()
    }

    companion object {
        private fun updateHeader(it: NoPhotoHouseListEntity, currentFragment: ConversationListFragment) {
            // For example, house_count "3" shows the header with "3套" in red inside the sentence,
            // while an empty string or "0" hides it; the adapter list is replaced in either case.
            if (it.house_count.isNotEmpty()&&it.house_count!="0") {
                currentFragment.flHead.visibility = View.VISIBLE
                val message =
                    SpannableString("<font color='#e35e2a'>${it.house_count}套</font>")
                currentFragment.tvNoHouseNum
                    .text = HtmlCompat.fromHtml(
                    String.format(
                        "抓取到%s你的无图房源",
                        message
                    ), 0
                )

            } else {
                currentFragment.flHead.visibility = View.GONE

            }
            currentFragment.headAdapter.setNewData(it.house_list)
        }
    }

}

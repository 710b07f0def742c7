/*
 * Binds house question rows whose layout depends on two string flags: a rented state, a handled
 * state that opens the house detail page when tapped, or a plain state that shows the answer. Each
 * row's close icon asks for confirmation, then calls the delete request for the row's task id on
 * an IO thread and handles the result on the main thread. The row is removed from the adapter only
 * on success. Every outcome closes both the loading dialog and the confirmation dialog, and
 * failures show a toast.
 */
package com.velnono.homemodule.adapter

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseFaqListInfo
import app.ui.request.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import router.NavigationHelper
import app.common.LoadingDialogUtil
import api.house.HomeApiService

class HouseFaqListAdapter : BaseQuickAdapter<HouseFaqListInfo, BaseViewHolder>(R.layout.item_house_faq_list) {
    override fun convert(helper: BaseViewHolder?, item: HouseFaqListInfo?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tvQuestion, item.title)
                .setText(R.id.tvAnswer, item.answer)
                .setText(R.id.tvTime, item.create_day)
            // Clears any click listener left by a recycled row, so only rows in the handled state
            // can open the detail page.
            helper.itemView.setOnClickListener(null)
            // is_rent "1" takes precedence over is_jump, and in that state both the answer and the
            // handled group are hidden.
            if (item.is_rent == "1"){
                helper.setVisible(R.id.tvRented,true)
                    .setGone(R.id.tvAnswer,false)
                    .setGone(R.id.groupDealed,false)
            } else if (item.is_jump == "2"){
                helper.setVisible(R.id.tvRented,false)
                    .setGone(R.id.tvAnswer,false)
                    .setGone(R.id.groupDealed,true)
                // The house id is sent with a fixed entrance value under the keys that the detail
                // route reads.
                helper.itemView.setOnClickListener { v ->
                    val bundle = Bundle()
                    bundle.putString("house_id", item.house_id)
                    bundle.putString("entrance", "28")
                    NavigationHelper.instance.openWithBundle(mContext, "/OARHouseModule/goToHouseDetail", bundle)
                }
            }else{
                // Any other combination of flags shows just the answer.
                helper.setVisible(R.id.tvRented,false)
                    .setGone(R.id.tvAnswer,true)
                    .setGone(R.id.groupDealed,false)
            }
            helper.getView<ImageView>(R.id.ivClose)
                .setOnClickListener { v ->
                    val dialog = BltMessageDialog().apply {
                        type = 1
                        title = "提示"
                        confirmText = "确认"
                        content = "确认删除？"
                        isCancelable = true
                        // Inside the observer below, dismiss() refers to this confirmation dialog,
                        // not to the loading dialog.
                        setConfirmListener { dialog, which ->
                            val createLoadingDialog: Dialog = LoadingDialogUtil.createLoadingDialog(mContext)
                            createLoadingDialog.show()
                            HomeApiService.factory.create().workOrderDel(item.task_id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<String>(){
                                    override fun onSuccess(t: String?) {
                                        // layoutPosition is read when the response arrives, so it
                                        // gives the row's position at that moment.
                                        remove(helper.layoutPosition)
                                        createLoadingDialog.dismiss()
                                        dismiss()
                                    }

                                    override fun onFailure(response: CommonResp<String>?) {
                                        ToastUtil.show(response?.msg)
                                        createLoadingDialog.dismiss()
                                        dismiss()
                                    }

                                    override fun onError(throwable: Throwable) {
                                        super.onError(throwable)
                                        createLoadingDialog.dismiss()
                                        dismiss()
                                        ToastUtil.show(this.toErrorMessage(mContext, throwable))
                                    }
                                })
                        }
                    }
                    // The adapter's context must be an AppCompatActivity, because its fragment
                    // manager hosts the dialog.
                    dialog.show((mContext as AppCompatActivity).supportFragmentManager)
                }
        }
    }
}

package com.velnono.homemodule

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import app.common.AppUtils
import app.ui.common.DialogDismissListener
import app.ui.request.BaseObserver
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velnono.base.component.BaseDialogFragment
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.HomePopupItemEntity
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.homemodule.bean.VipLotteryResultBean
import com.velnono.homemodule.dialog.CustomerServiceSelDialog
import com.velnono.homemodule.dialog.VipLotteryDialog
import com.velnono.homemodule.dialog.VipLotteryRewardDialog
import presenter.HomePresenter
import router.NavigationHelper
import router.Router
import java.io.File
import kotlin.math.roundToInt

class HomeFragment {

    /**
     * Accepts and discards any throwable, null included, so passing it as an error callback turns
     * every failure into a no-op.
     */
    private object ThrowableIgnoringAction : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {
        }
    }


    /**
     * Phone dials a fixed number through the fragment's activity. Online hands off to the
     * presenter, which must be a HomePresenter or the cast throws.
     */
    private class CustomerServiceActionListener(fragment: HomeFragment) :
        CustomerServiceSelDialog.CustomerServiceListener {
        private val fragment: HomeFragment = fragment

        override fun onPhone() {
            AppUtils.callPhone(fragment.nonNullActivity, "13800000000")
        }

        override fun onOnline() {
            (fragment.presenter as HomePresenter).contactOnlineService()
        }
    }

    private class VipLotteryConfirmListener(
        dialog: VipLotteryDialog,
        fragment: HomeFragment
    ) :
        VipLotteryDialog.OnRewardClickListener {
        private val dialog: VipLotteryDialog = dialog
        private val fragment: HomeFragment = fragment

        /**
         * The lottery dialog is dismissed before the draw is requested. The presenter cast throws
         * if the fragment holds another presenter type.
         */
        override fun onClick() {
            dialog.dismiss()
            (fragment.presenter as HomePresenter).drawVipLottery()
        }
    }

    private class RewardDialogClickListener(
        rewardDialog: VipLotteryRewardDialog,
        result: VipLotteryResultBean,
        fragment: HomeFragment
    ) :
        VipLotteryRewardDialog.ClickListener {
        private val dialog: VipLotteryRewardDialog = rewardDialog
        private val bean: VipLotteryResultBean = result
        private val fragment: HomeFragment = fragment

        override fun onClick() {
            dialog.dismiss()

            // popup_content must be non-null or the !! throws. A link opens through Router;
            // without one it falls back to the VIP centre page with entrance "3".
            if (bean.popup_content!!.btn_module_url != null) {
                Router.getInstance()
                    .openUrl(fragment.nonNullActivity, bean.popup_content!!.btn_module_url)
            } else {
                NavigationHelper.instance.openWithStrings(
                    fragment.nonNullActivity,
                    "/OARUserInfoModule/vipCenterPage",
                    "entrance",
                    "3"
                )
            }
        }
    }

    private class ShareDialogListener(
        bean: HouseResBean?,
        fragment: HomeFragment
    ) :
        DialogDismissListener {
        private val bean: HouseResBean? = bean
        private val fragment: HomeFragment = fragment

        /**
         * Every dismissal opens the share detail page. A null bean still navigates, with a null
         * houseId in the bundle.
         */
        override fun onDismissed(baseDialogFragment: BaseDialogFragment) {
            val bundle = Bundle()
            bundle.putString("houseId", bean?.house_id)
            NavigationHelper.instance.openWithBundle(
                fragment.nonNullActivity,
                "/OARHouseModule/shareHouseDetailPage",
                bundle
            )
        }
    }
    /**
     * Saves whatever the view currently shows. A null or non-bitmap drawable makes the cast throw.
     * The file name is the current millis plus ".jpg", e.g. 123456 gives "123456.jpg".
     */
    private class SaveImageAction(view: ImageView,fragment: HomeFragment) :() -> Unit{
        private val view: ImageView =view
        private val fragment: HomeFragment = fragment
        override operator fun invoke(){
            val drawable = view.drawable
            val bitmap = (drawable as BitmapDrawable).getBitmap()
            AppUtils.saveImageToGallery(
                fragment.activity,
                bitmap,
                System.currentTimeMillis().toString() + ".jpg",
                true
            )
            AppUtils.notifyImageSaved(fragment.activity)
        }

    }


    private class CenterBannerAdapter {

        // Resizes the image view to the file's aspect ratio before loading it
        private class ImageSizeTarget(view: ImageView,adapter: CenterBannerAdapter) : CustomTarget<File>() {
            private val view: ImageView = view
            private val adapter: CenterBannerAdapter =adapter
            /**
             * Reads only the file's dimensions, then sets height = view width × image height /
             * image width. For example, a 1080-wide view and a 750×300 image give 1.44 × 300 =
             * 432. The height is written only when it changes. Any error is printed and the image
             * is not loaded.
             */
            override fun onResourceReady(f: File, transition: Transition<in File>?) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                try {
                    BitmapFactory.decodeFile(f.absolutePath, options)
                    val targetW: Float = view.width.toFloat() / options.outWidth
                    val rate: Float = targetW * options.outHeight
                    if (view.layoutParams.height != rate.roundToInt()) {
                        view.layoutParams.height = rate.roundToInt()
                    }
                    adapter.requestManager.load(f).into(view)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }


    }

    /**
     * Both outcomes are ignored, so the response has no effect.
     */
    private class PopupStringCallback : BaseObserver<String?>() {
        override fun onFailure(resp: CommonResp<String?>?) {
        }

        override fun onSuccess(data: String?) {
        }
    }

    /**
     * Continues the popup queue at the next index; the two classes below behave identically.
     */
    private class PopupQueueStepOne(
        fragment: HomeFragment,
        list: List<HomePopupItemEntity?>,
        index: Int
    ) : () -> Unit {
        private val fragment: HomeFragment = fragment
        private val list: List<HomePopupItemEntity?> = list
        private val index: Int = index
        override operator fun invoke() {
            showPopupQueueFrom(fragment, list, index + 1)
        }
    }

    private class PopupQueueStepTwo(
        fragment: HomeFragment,
        list: List<HomePopupItemEntity?>,
        index: Int
    ) : () -> Unit {
        private val fragment: HomeFragment = fragment
        private val list: List<HomePopupItemEntity?> = list
        private val index: Int = index
        override operator fun invoke() {
            showPopupQueueFrom(fragment, list, index + 1)
        }
    }

    private class PopupQueueStepThree(
        fragment: HomeFragment,
        list: List<HomePopupItemEntity?>,
        index: Int
    ) : () -> Unit {
        private val fragment: HomeFragment = fragment
        private val list: List<HomePopupItemEntity?> = list
        private val index: Int = index
        override operator fun invoke() {
            showPopupQueueFrom(fragment, list, index + 1)
        }
    }
}

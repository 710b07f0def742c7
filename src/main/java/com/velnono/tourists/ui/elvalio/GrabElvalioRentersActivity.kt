/*
 * Runs an edge-to-edge screen that first fetches join info and, when the user has chosen areas,
 * attaches a two-page ViewPager2 whose pages change only through the tab clicks handled in
 * onClick. At the same time it fetches a QR code URL, retrying every second on request errors, and
 * reveals a button that saves that image to the album after a storage-permission prompt. A profile
 * dialog edits the nickname and avatar. A chosen avatar is uploaded through Uploader first, and
 * UploadAvatarCallback then passes the uploaded path to submitProfile, which posts the profile and
 * closes the dialog on success. A rules dialog shows a fixed numbered list.
 */
package com.velnono.tourists.ui.elvalio

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseActivity
import com.velnono.base.widget.TakePhotoChoiceDialog
import com.velnono.tourists.R
import com.velnono.tourists.entity.JoinInfoResp
import com.velnono.base.entity.ShowWorkWxQrCodeResp

import api.ApiConfig
import app.binding3.ActivityDialogCompletePersonalInfoBinding
import app.binding3.ActivityGrabRentersBinding as ActivityGrabElvalioRentersBinding
import app.binding3.GrabRentersRuleBinding
import app.common.GlideImageLoader
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import app.common.awaitCommonResp
import network.TouristsApi

import ui.view.ViewAnimator
import extensions.ImageSaver
import system.WindowHelper
import util.DensityUtils
import uploader.UploadCallback
import uploader.UploadSource
import uploader.Uploader
import download.FileDownloader as ImageDownloader
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.IOException

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is the click listener for every button and tab, so all clicks go through the single
 * when in onClick.
 */
class GrabElvalioRentersActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityGrabElvalioRentersBinding

    private val insetsController: WindowInsetsControllerCompat by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }
    private val pagerAdapter: RentersPagerAdapter by lazy { RentersPagerAdapter(this) }

    /**
     * Edge-to-edge drawing is switched on before super.onCreate, so the bars and their padding are
     * handled by the insets listener below.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // 使支持沉浸式菜单
        WindowHelper.setFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityGrabElvalioRentersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true
        window.navigationBarColor = Color.TRANSPARENT
        window.statusBarColor = Color.TRANSPARENT
        // Margins are derived from the inset plus a fixed dp gap: with a 48px navigation bar and
        // 3x density, the card's bottom margin becomes 30 + 48 = 78px and the button's becomes 60
        // + 48 = 108px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val bottomInset = navigationBarInsets.bottom
            // 调整卡片布局底部空间
            val cardView = binding.nsv.getChildAt(0)
            val cardLayoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
            cardLayoutParams.bottomMargin = DensityUtils.dpToPx(10).roundToInt() + bottomInset
            cardView.layoutParams = cardLayoutParams
            // 调整Toolbar高度
            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val statusBarInset = systemBarInsets.top
            binding.toolbar.setPadding(
                binding.toolbar.paddingLeft,
                statusBarInset,
                binding.toolbar.paddingRight,
                binding.toolbar.paddingBottom
            )
            val buttonLayoutParams = binding.btnAddWechat.layoutParams as ViewGroup.MarginLayoutParams
            buttonLayoutParams.bottomMargin = bottomInset + DensityUtils.dpToPx(20).roundToInt()
            binding.btnAddWechat.layoutParams = buttonLayoutParams
            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }
        binding.llCard.apply { ViewAnimator.setCornerRadius(this, DensityUtils.dpToPx(8)) }
        // Swiping is off, so a page changes only when a tab click calls setCurrentItem and the tab
        // styling stays in step with the page.
        binding.viewPager.isUserInputEnabled = false
        binding.llTab1.setOnClickListener(this)
        binding.llTab2.setOnClickListener(this)
        binding.btnCompleteInfo.setOnClickListener(this)
        binding.btnRules.setOnClickListener(this)
        binding.btnItineraryList.setOnClickListener(this)
        binding.btnAddWechat.setOnClickListener(this)
        // The loading view's retry action runs loadJoinInfo again, so a failed first load can be
        // repeated from the error state.
        pageObserver.attachLoadingView(binding.nsv) { loadJoinInfo() }
        loadJoinInfo()
        // Join info and the QR code load in separate coroutines, and neither waits for the other.
        loadWechatQr()
    }

    /**
     * Stays null until a successful QR response, and onAddWechatClick checks it before any
     * download starts.
     */
    private var qrCodeUrl: String? = null

    private fun loadWechatQr() {
        lifecycleScope.launch {
            val observable = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .getShowWorkWxQrCode()
            val resp = observable.awaitCommonResp()
            // A non-zero code without a throwable is not retried, so the button keeps its layout
            // visibility.
            if (resp.code == 0) {
                qrCodeUrl = resp.result?.qr_code
                if (!qrCodeUrl.isNullOrEmpty()) {
                    binding.btnAddWechat.visibility = View.VISIBLE
                }
            } else if (resp.throwable != null) {
                // Only request errors reach this retry. It repeats every second for as long as
                // errors continue and the activity is not finishing.
                delay(1000)// 延迟1s重试
                if (!isFinishing) {
                    loadWechatQr()
                }
            }
        }
    }

    private fun showCompleteInfo() {
        val progressDialog = LoadingDialogUtil.createLoadingDialog(this)
        lifecycleScope.launch {
            progressDialog.show()
            val observable = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .getJoinInfo()
            // The finally block dismisses the progress dialog even when awaiting throws.
            val resp = try { observable.awaitCommonResp() } finally { progressDialog.dismiss() }
            if (resp.code == 0) {
                // A successful response with a null result returns quietly without a dialog.
                showProfileDialog(resp.result ?: return@launch)
            } else {
                ToastUtil.show(resp.msg);
            }
        }
    }

    private fun showProfileDialog(resp: JoinInfoResp) {
        val dialogBinding = ActivityDialogCompletePersonalInfoBinding.inflate(layoutInflater)
        ViewAnimator.setCornerRadius(dialogBinding.ivAvatar, isCircle = true)
        GlideImageLoader.loadUrlRgb565(this, resp.head_portrait, dialogBinding.ivAvatar)
        dialogBinding.nicknameEdit.setText(resp.nickname)
        // Puts the cursor after the existing nickname.
        dialogBinding.nicknameEdit.setSelection(dialogBinding.nicknameEdit.length())
        // The closures below capture this local. pickAvatar replaces it, and the confirm click
        // reads whatever value it holds at click time.
        var avatarFile: File? = null
        val progressDialog = LoadingDialogUtil.createLoadingDialog(this)
        val dialog = AppCompatDialog(this)

        // 选择头像并预览
        fun pickAvatar() {
            TakePhotoChoiceDialog().apply {
                setOnFilesSelected {
                    // An empty selection leaves the previous choice in place, and only the first
                    // selected file is used.
                    if (it.isNotEmpty()) {
                        avatarFile = it.first()
                        Glide.with(this@GrabElvalioRentersActivity).load(avatarFile)
                            .into(dialogBinding.ivAvatar)
                    }
                }
            }.show(supportFragmentManager)
        }

        dialogBinding.ivAvatar.setOnClickListener { pickAvatar() }
        dialogBinding.avatarText.setOnClickListener { pickAvatar() }
        dialogBinding.confirmButton.setOnClickListener {
            onSaveNicknameClick(dialogBinding, avatarFile, progressDialog, dialog)
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    class RentersPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Position 0 is the grab page and any other position is the grabbed page, matching the tab
         * indexes in onClick.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) GrabElvalioRentersFragment() else GrabbedElvalioRentersFragment()
        }

        override fun getItemCount(): Int {
            return 2
        }
    }

    /**
     * The call goes through performClick, so the tab styling and the page change together exactly
     * as for a user tap, and an index of 2 or more is ignored.
     */
    fun selectTab(index: Int) {
        listOf(binding.llTab1, binding.llTab2).also { tabs ->
            if (index < tabs.size) {
                tabs[index].performClick()
            }
        }
    }

    /**
     * The permission subscription is not kept, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun onAddWechatClick() {
        if (qrCodeUrl.isNullOrEmpty()) {
            ToastUtil.show("二维码链接未能成功获取")
            return
        }
        val rxPermissions = RxPermissions(this)
        // If storage permission is already granted, the download starts at once. Otherwise a
        // dialog explains the request first.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 跳转提示'存储'权限框
            val dialog = BltMessageDialog()
            dialog.setTitle("权限提醒")
            dialog.setMessage("“示例助手”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            dialog.setStyle(2)
            dialog.setPositiveText("同意")
            dialog.setOnButtonClickListener { _, which ->
                if (which == 0) {
                    // RxPermissions emits one combined result for the two permissions, true only
                    // when both are granted.
                    rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { isGranted ->
                        if (isGranted) {
                            downloadQrCode()
                        } else {
                            ToastUtil.show("请手动去App设置页面开启“存储”权限")
                        }
                    }
                }
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager)
        } else {
            downloadQrCode()
        }
    }

    private fun downloadQrCode() {
        val dialog = LoadingDialogUtil.createLoadingDialog(this)
        ImageDownloader(application).let { imageDownloader ->
            dialog.show()
            // The not-null assertion depends on onAddWechatClick having checked that qrCodeUrl is
            // not empty.
            imageDownloader.download(qrCodeUrl!!, object : ImageDownloader.Callback {
                override fun onDownloadSuccess(url: String, file: File) {
                    dialog.dismiss()
                    // 下载成功，保存到相册
                    lifecycleScope.launch {
                        // Saving runs on the IO dispatcher, and the gallery notification follows
                        // on the main thread after the save returns.
                        withContext(Dispatchers.IO) {
                            ImageSaver.saveToAlbum(this@GrabElvalioRentersActivity, file)
                        }
                        StringUtils2.notifyGallery(this@GrabElvalioRentersActivity)
                    }
                }

                override fun onFailure(url: String, e: IOException) {
                    dialog.dismiss()
                    ToastUtil.show("下载微信图片失败")
                }

            })
        }
    }

    /**
     * If no grabbed-list fragment exists in the fragment manager yet, nothing happens.
     */
    fun refreshGrabbedList() {
        supportFragmentManager.fragments.firstOrNull { it is GrabbedElvalioRentersFragment }
            .let { it as? GrabbedElvalioRentersFragment }
            ?.loadCluesIfIdle()
    }

    override fun onClick(v: View) {
        // Both tab branches swap the same group of views in mirror image: the background, the dark
        // and grey text colours, and which indicator is visible.
        when (v.id) {
            R.id.ll_tab1 -> {
                binding.tagsLayout.setBackgroundResource(R.drawable.bg_grab_elvalio_renters_left)
                binding.tab1Text.setTextColor(Color.parseColor("#333333"))
                binding.tab1Indicator.visibility = View.VISIBLE
                binding.tab2Text.setTextColor(Color.parseColor("#999999"))
                binding.tab2Indicator.visibility = View.INVISIBLE
                // Passing false jumps to the page without a scroll animation.
                binding.viewPager.setCurrentItem(0, false)
            }
            R.id.ll_tab2 -> {
                binding.tagsLayout.setBackgroundResource(R.drawable.bg_grab_elvalio_renters_right)
                binding.tab2Text.setTextColor(Color.parseColor("#333333"))
                binding.tab2Indicator.visibility = View.VISIBLE
                binding.tab1Text.setTextColor(Color.parseColor("#999999"))
                binding.tab1Indicator.visibility = View.INVISIBLE
                binding.viewPager.setCurrentItem(1, false)
            }
            R.id.btn_complete_info -> {
                showCompleteInfo()
            }
            R.id.btn_rules -> {
                // This local binding hides the activity's binding field inside the branch.
                val binding = GrabRentersRuleBinding.inflate(layoutInflater)
                val dialog = AppCompatDialog(this@GrabElvalioRentersActivity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(binding.root)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                // The adapter is attached after dialog.show, and the list index numbers come from
                // RuleAdapter.
                val adapter = RuleAdapter()
                adapter.setNewData(
                    listOf(
                        "入驻示例租房免费，无入驻费用",
                        "客户为示例租房实时找房咨询用户",
                        "中介入驻后，将通过抢客形式获得聊客机会，抢客、聊客均为免费",
                        "与客户对接仅能通过在线聊天，全程不提供客户手机号",
                        "给客户发房，约看等动作仅支持通过在线聊天窗口操作",
                        "与客户聊天过程中不能发送/索要手机号、加微信",
                        "入驻后，抢客聊客页面将展示在本页，或示例助手app-我的页面-入驻示例租房"
                    )
                )
                binding.rvRules.adapter = adapter
            }
            R.id.btn_itinerary_list -> {
                startActivity(Intent(this, ItineraryListActivity::class.java))
            }
            R.id.btn_add_wechat -> {
                onAddWechatClick()
            }
        }
    }

    class RuleAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_grab_elvalio_renters_rule) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            // Numbers count from 1, so the rule at adapter position 0 shows "1".
            helper.setText(R.id.tv_index, "${helper.bindingAdapterPosition + 1}")
                .setText(R.id.tv_text, item)
        }
    }

    /**
     * Links an avatar upload to the profile submission, holding the progress dialog, the entered
     * nickname and the profile dialog until the upload reports back.
     */
    class UploadAvatarCallback(
        private val dialog: Dialog,
        private val nickname: String,
        private val activity: GrabElvalioRentersActivity,
        private val appDialog: AppCompatDialog
    ) : UploadCallback {
        override fun onUploadSuccess(source: UploadSource, async: Boolean) {
            // Only an asynchronous success continues, and the uploaded source path is sent as the
            // avatar value.
            if (async) {
                submitProfile(dialog, activity, appDialog, source.path, nickname)
            }
        }

        override fun onUploadFailure(
            source: UploadSource,
            clientEx: ClientException?,
            serviceEx: ServiceException?
        ) {
            // After a failure only the progress dialog closes, so the profile dialog stays open
            // for another try.
            dialog.dismiss()
            ToastUtil.show("上传头像失败")
        }
    }

    companion object {

        /**
         * Lives in the companion so that both the activity and UploadAvatarCallback can call it.
         */
        private fun submitProfile(
            dialog: Dialog,
            activity: GrabElvalioRentersActivity,
            appDialog: AppCompatDialog,
            avatarUrl: String?,
            nickname: String
        ) {
            // The upload path has already shown the progress dialog, so it is shown here only when
            // it is not yet visible.
            if (!dialog.isShowing) {
                dialog.show()
            }
            // The nickname is always sent. head_portrait is added only when an avatar was
            // uploaded, so a nickname-only change does not send an avatar.
            val data = mutableMapOf("nickname" to nickname)
            if (avatarUrl != null) {
                data["head_portrait"] = avatarUrl
            }
            activity.lifecycleScope.launch {
                val observable = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                    .setUserInfo(data)
                val resp = try { observable.awaitCommonResp() } finally { dialog.dismiss() }
                // On success the profile dialog closes. On failure it stays open with the server
                // message shown.
                if (resp.code == 0) {
                    ToastUtil.show("修改成功！")
                    appDialog.dismiss()
                } else {
                    ToastUtil.show(resp.msg)
                    dialog.dismiss()
                }
            }
        }

    }

    private fun loadJoinInfo() {
        lifecycleScope.launch {
            pageObserver.showLoading()
            val observable = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .getJoinInfo()
            val resp = observable.awaitCommonResp()
            // A failed request shows the server message and puts the loading view into its error
            // state, from which the retry action can reload.
            if (resp.code == 0) {
                // With no area selected, this screen is replaced by JoinElvalioActivity and the
                // pager adapter is never set, so neither tab fragment is created.
                if (resp.result?.area_ids.isNullOrEmpty()) {
                    // 没有勾选抢客区域时跳转勾选区域
                    startActivity(
                        Intent(
                            this@GrabElvalioRentersActivity,
                            JoinElvalioActivity::class.java
                        )
                    )
                    finish()
                    return@launch
                }
                pageObserver.showContent()
                // The pager adapter is set only after a successful load with areas chosen, and
                // both tab fragments are created from that point.
                binding.viewPager.adapter = pagerAdapter
                binding.btnRules.visibility = View.VISIBLE
                binding.btnCompleteInfo.visibility = View.VISIBLE
                binding.btnItineraryList.visibility = View.VISIBLE
            } else {
                ToastUtil.show(resp.msg)
                pageObserver.showError()
            }
        }

    }

    private fun onSaveNicknameClick(
        dialogBinding: ActivityDialogCompletePersonalInfoBinding,
        avatarFile: File?,
        progressDialog: Dialog,
        dialog: AppCompatDialog
    ) {
        // The nickname is trimmed first, so input made only of spaces counts as empty and is
        // rejected.
        val nickname = dialogBinding.nicknameEdit.text.toString().trim()
        if (nickname.isEmpty()) {
            ToastUtil.show("请输入您的昵称")
            return
        }
        // Without a new avatar the profile is submitted at once. With one, the file is uploaded
        // first and submitProfile runs from the upload callback.
        if (avatarFile == null) {
            // 未上传头像
            submitProfile(
                progressDialog,
                this@GrabElvalioRentersActivity,
                dialog,
                null,
                nickname
            )
        } else {
            progressDialog.show()
            // The progress dialog stays up for both steps, and submitProfile dismisses it when its
            // request finishes.
            Uploader.upload(avatarFile, null, UploadAvatarCallback(
                progressDialog,
                nickname,
                this@GrabElvalioRentersActivity,
                dialog
            ))
        }
    }
}

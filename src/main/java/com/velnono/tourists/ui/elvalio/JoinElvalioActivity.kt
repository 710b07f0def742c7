/*
 * Runs a sign-up form that takes a mobile number, an optional nickname and avatar, and one or more
 * areas, then posts them to the server. On create it fetches a QR-code link in the background, and
 * a tap on the add-wechat row asks for storage permission before saving that image to the gallery.
 * Submitting checks the fields, shows the shared loading dialog, uploads the avatar if one was
 * picked, and sends its URL, or an empty string, with the rest. Window insets set the toolbar and
 * footer padding and, while the keyboard is up, scroll the focused field above it using
 * visibleRect and keyboardHeight.
 */
package com.velnono.tourists.ui.elvalio

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.binding3.JoinUsBinding as JoinElvalioBinding
import api.ApiConfig
import network.TouristsApi
import app.common.LoadingDialogUtil
import app.common.CityUtil
import app.common.UserInfoUtil
import app.common.StringUtils2
import app.common.awaitCommonResp
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bumptech.glide.Glide
import com.velnono.base.config.BaseActivity
import com.velnono.base.greendao.Area
import com.velnono.base.widget.TakePhotoChoiceDialog
import com.velnono.tourists.R
import com.velnono.tourists.ui.clues.AreaSelectorDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import titlebar.NicknameInputFilter
import util.DensityUtils
import ext.clipRoundRect as setRoundCorner
import media.MediaStoreUtils
import download.FileDownloader
import uploader.Uploader as FileUploader
import uploader.UploadListener
import uploader.UploadSource
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 加入房源星
 */
class JoinElvalioActivity : BaseActivity(), View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Assigned in onCreate before any listener is set, so every callback below can read it.
     */
    lateinit var binding: JoinElvalioBinding

    /**
     * 获得焦点的输入框的可见区域
     */
    private val visibleRect = Rect()

    /**
     * 键盘高度
     */
    private var keyboardHeight = 0

    /**
     * Lazy, and first read in onCreate after setContentView, when the window and decor view exist.
     */
    private val windowInsetsController by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }

    /**
     * Replaced on each new pick, and the previous file is deleted from disk first; null means the
     * form is sent without an avatar.
     */
    private var avatarFile: File? = null//选中的头像文件

    /**
     * Set by the area dialog's confirm callback; submitForm refuses to send while this is null or
     * empty.
     */
    private var selectedAreas: List<Area>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content draws under the system bars; applyWindowInsets
        // then adds the needed padding back by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = JoinElvalioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        // Resize mode lets the IME inset reach applyWindowInsets, which reads the keyboard height
        // from it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Adds the nickname filter to any filters already set instead of replacing them.
        binding.etNickname.filters =
            binding.etNickname.filters + NicknameInputFilter()
        binding.editPhoneNumber.setText(UserInfoUtil.getMobile(this))
        // Puts the cursor after the prefilled number.
        binding.editPhoneNumber.setSelection(binding.editPhoneNumber.length())
        binding.etNickname.onFocusChangeListener = this
        binding.editPhoneNumber.onFocusChangeListener = this
        // Runs again on every insets change, including each time the keyboard shows or hides.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, inset -> applyWindowInsets(v, inset) }
        binding.ivAvatar.setRoundCorner(DensityUtils.dp2px(6))
        //点击事件
        binding.tvAreas.setOnClickListener(this)
        binding.flAvatar.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.llAddWechat.setOnClickListener(this)

        loadData() //获取微信二维码
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Despite its name this holds only the navigation bar inset, which goes under the rules
        // text with a 20dp margin.
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        binding.tvRules.updatePadding(
            bottom = systemBars.bottom + DensityUtils.dp2px(20).roundToInt()
        )
        val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        binding.toolbar.updatePadding(
            top = statusBarInsets.top
        )
        // 监听键盘变化
        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        // The IME bottom inset is 0 while the keyboard is hidden, so the scroll step below is
        // skipped then.
        keyboardHeight = imeInsets.bottom
        // Measuring here as well as in onFocusChange covers focus that arrives before the keyboard
        // has reported its height.
        if (keyboardHeight > 0) {
            if (binding.etNickname.isFocused) {
                binding.etNickname.getGlobalVisibleRect(visibleRect)
                adjustScrollForKeyboard()
            } else if (binding.editPhoneNumber.isFocused) {
                binding.editPhoneNumber.getGlobalVisibleRect(visibleRect)
                adjustScrollForKeyboard()
            }
        }
        // Insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    /**
     * Example: root height 2000 and field bottom 1500 leave 500 below the field; with an 800
     * keyboard the scroll view moves 300 down, and with a 400 keyboard nothing scrolls.
     */
    private fun adjustScrollForKeyboard() {
        if (keyboardHeight > 0) {
            val editTextBottom = visibleRect.bottom
            val viewHeight = binding.root.height
            val visibleHeight = viewHeight - editTextBottom
            if (visibleHeight < keyboardHeight) {
                // 计算需要滚动的距离
                val scrollDistance = keyboardHeight - visibleHeight
                // 滚动以避免输入框被键盘遮挡
                binding.nsv.scrollBy(0, scrollDistance)
            }
        }
    }

    /**
     * Shared by both input fields; it uses the last known keyboardHeight, which is 0 until the
     * first IME inset arrives.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            v.getGlobalVisibleRect(visibleRect)
            adjustScrollForKeyboard()
        }
    }

    /**
     * 微信二维码链接
     */
    private var qrCodeUrl: String? = null

    /**
     * 提交加入信息
     */
    private fun submitJoinInfo(mobile: String, areas: List<Area>, nickname: String, headPortrait: String) {
        // Area ids go out as one comma-separated string, such as ids 3 and 7 becoming "3,7".
        val areaIds = areas.joinToString(",") { it.id }
        val params = mapOf(
            "mobile" to mobile,
            "nickname" to nickname,
            "area_ids" to areaIds,
            "head_portrait" to headPortrait
        )
        // The finally dismisses the loading dialog shown in uploadAvatarAndSubmit whether the
        // request returns or throws.
        lifecycleScope.launch {
            val joinResp = try {
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                    .joinHouseLook(params)
                    .awaitCommonResp()
            } finally {
                // 隐藏加载动画
                loadingDialog.dismiss()
            }
            // Code 0 means success; any other code shows the server's message and leaves the form
            // open for another try.
            if (joinResp.code != 0) {
                ToastUtil.show(joinResp.msg)
            } else {
                ToastUtil.show("提交入驻信息完毕！")
                // Opens the next screen and finishes this one, so Back does not come back to the
                // submitted form.
                startActivity(Intent(this@JoinElvalioActivity, GrabElvalioRentersActivity::class.java))
                finish()
            }
        }
    }

    /**
     * 下载二维码监听器
     */
    class ImageDownloadListener(
        private val dialog: Dialog,
        private val activity: JoinElvalioActivity,
    ) : FileDownloader.Callback {
        /**
         * The gallery save runs on the IO dispatcher, then afterImageSaved runs back on the main
         * thread; both belong to the activity's lifecycleScope and stop if it is destroyed.
         */
        override fun onSuccess(url: String, file: File) {
            dialog.dismiss()
            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    MediaStoreUtils.saveToGallery(activity, file)
                }
                StringUtils2.afterImageSaved(activity)
            }
        }

        /**
         * A failed download closes the loading dialog and only shows a toast; the user can tap
         * again to retry.
         */
        override fun onFailure(url: String, e: IOException) {
            dialog.dismiss()
            ToastUtil.show("下载微信图片失败")
        }
    }

    /**
     * 下载二维码图片
     */
    private fun downloadQrCodeImage() {
        val downloadDialog = LoadingDialogUtil.createLoadingDialog(this@JoinElvalioActivity)
        val downloader = FileDownloader(application)
        downloadDialog.show()
        // qrCodeUrl is non-null here because the only caller returns early when it is null or
        // empty.
        downloader.download(qrCodeUrl!!, ImageDownloadListener(downloadDialog, this))
    }

    /**
     * The RxJava subscription result is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermissionForSave() {
        if (qrCodeUrl.isNullOrEmpty()) {
            ToastUtil.show("二维码链接未能成功获取")
            return
        }
        val rxPermissions = RxPermissions(this)
        // With permission already granted the explanation dialog is skipped and the download
        // starts at once.
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val tsDialog = BltMessageDialog()
            tsDialog.setTitle("权限提醒")
            tsDialog.setMessage("“房源星”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            tsDialog.setButtonCount(2)
            tsDialog.setConfirmText("同意")
            // Button index 0 requests write and read storage, and the download runs only if the
            // combined result is granted; every button press closes the dialog.
            tsDialog.setOnButtonClickListener { _, i ->
                if (i == 0) {
                    rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,//写
                        Manifest.permission.READ_EXTERNAL_STORAGE,//读
                    ).subscribe {
                        if (it) {
                            downloadQrCodeImage()
                        } else {
                            ToastUtil.show("请手动去App设置页面开启“存储”权限")
                        }
                    }
                }
                tsDialog.dismissDialog()
            }

            tsDialog.showDialog(supportFragmentManager)
        } else {
            downloadQrCodeImage()
        }
    }

    /**
     * 获取微信二维码链接，网络异常时1秒后重试
     */
    private fun loadData() {
        // Retries only on a network throwable, after one second and only while the activity is not
        // finishing; a non-zero code with no throwable leaves qrCodeUrl unset with no retry.
        lifecycleScope.launch {
            val qrCodeResp = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .getShowWorkWxQrCode()
                .awaitCommonResp()
            if (qrCodeResp.code == 0) {
                // result may be null, leaving qrCodeUrl null, which
                // requestStoragePermissionForSave checks before downloading.
                qrCodeUrl = qrCodeResp.result?.qr_code
            } else if (qrCodeResp.throwable != null) {
                delay(1000L)
                if (!isFinishing) {
                    loadData()
                }
            }
        }
    }

    /**
     * 加载弹窗
     */
    private val loadingDialog by lazy {
        // One dialog serves the upload and the submit: shown in uploadAvatarAndSubmit, dismissed
        // on upload failure or in submitJoinInfo's finally.
        LoadingDialogUtil.createLoadingDialog(this@JoinElvalioActivity)
    }

    /**
     * 提交表单
     */
    private fun submitForm() {
        val mobile = binding.editPhoneNumber.text.toString()
        // The nickname is trimmed and may end up empty; the mobile number is taken as typed.
        val nickname = binding.etNickname.text.toString().trim()

        if (mobile.isEmpty()) {
            ToastUtil.show("请输入手机号")
            return
        }
        // Only the first character and the length are checked, so any 11-character text starting
        // with "1" passes.
        if (!mobile.startsWith("1") || mobile.length != 11) {
            ToastUtil.show("请检查手机号")
            return
        }
        if (selectedAreas.isNullOrEmpty()) {
            ToastUtil.show("请选择商圈")
            return
        }
        // selectedAreas is non-null here because of the check just above.
        uploadAvatarAndSubmit(mobile, selectedAreas!!, nickname, avatarFile)
    }

    private val areaSelectorDialog by lazy {
        // Built once on first tap, so later taps reopen the same dialog.
        AreaSelectorDialog(this@JoinElvalioActivity, CityUtil.getCurrentCityId(), 3)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_areas -> {
                // The callback is set again on every tap; a null list clears selectedAreas and
                // empties the label.
                areaSelectorDialog.setOnConfirm { areas, _ ->
                    selectedAreas = areas
                    binding.tvAreas.text = (areas ?: emptyList()).joinToString(",") { it.name }
                }
                areaSelectorDialog.show()
            }

            R.id.fl_avatar -> {
                showPhotoChoiceDialog()
            }

            R.id.btn_submit -> {
                submitForm()
            }

            R.id.ll_add_wechat -> {
                requestStoragePermissionForSave()
            }
        }
    }

    private fun showPhotoChoiceDialog() {
        val dialog = TakePhotoChoiceDialog()
        // Only the first selected file is used; an empty selection leaves the current avatar
        // unchanged.
        dialog.setOnFilesSelected {
            if (it.isNotEmpty()) {
                // 选中文件后，更新头像
                avatarFile?.delete()
                avatarFile = it.first()
                Glide.with(this@JoinElvalioActivity)
                    .load(it.first())
                    .into(binding.ivAvatar)
            }
        }
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * 上传头像后提交
     */
    private fun uploadAvatarAndSubmit(
        mobile: String,
        areas: List<Area>,
        nickname: String,
        file: File?,
    ) {
        // Shown before the branch so both the direct submit and the upload path run under it.
        loadingDialog.show()
        if (file == null) {
            // With no avatar the form is sent at once with an empty head_portrait.
            submitJoinInfo(mobile, areas, nickname, "")
            return
        }
        FileUploader.upload(file, null, object : UploadListener {
            override fun onFailure(
                source: UploadSource,
                clientException: ClientException?,
                serviceException: ServiceException?,
            ) {
                loadingDialog.dismiss()
                ToastUtil.show("上传头像失败")
            }

            // The form is submitted only when the upload reports complete, sending the uploaded
            // file's URL as head_portrait.
            override fun onComplete(source: UploadSource, complete: Boolean) {
                if (complete) {
                    submitJoinInfo(mobile, areas, nickname, source.url)
                }
            }
        })
    }
}

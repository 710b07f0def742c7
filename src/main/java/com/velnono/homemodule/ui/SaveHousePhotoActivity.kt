/*
 * Shows a house's video cover, house photos and community photos in a grid where the user picks
 * items, then downloads the picked items one at a time and copies them into the device's shared
 * media collections. Arguments come from the launching intent or saved state and become a
 * MediaInfo list in setupViews; the filter buttons and item taps flip isChecked on those same
 * objects. Tapping save first asks the server whether saving is allowed, and CheckHouseObserver
 * then either starts saveSelectedPhotos or shows a tips dialog. Saving requests storage
 * permissions, shows a loading dialog and chains downloadAndSave calls by index, each writing a
 * cache file, inserting it through writeToMediaStore and deleting it.
 */
package com.velnono.homemodule.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SaveHousePhotoBinding
import app.common.GlideImageLoader
import app.common.ImageUtils
import app.common.LoadingDialogUtil
import app.network.HouseApi
import app.ui.request.BaseObserver
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import api.ApiConfig
import api.house.HomeApiService
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.UserCheckHouseResp
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import util.dp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import router.NavigationHelper
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import okio.source
import viewext.roundCorners
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Holds the screen arguments and the MediaInfo list that the adapter, the filter buttons and the
 * save chain all read and mutate.
 */
class SaveHousePhotoActivity : RxAppCompatActivity(), View.OnClickListener,
    ViewFinder by ViewBinderImpl() {

    /**
     * Sent as house_id in the qualification request, with an empty string in its place when null.
     */
    private var houseId: String? = null
    private var videoUrl: String? = null
    /**
     * Used as the thumbnail URL of the video item, or an empty string if missing; the video item
     * itself exists only when videoUrl is non-empty.
     */
    private var videoCoverUrl: String? = null
    private var housePhotos: List<String>? = null
    private var subdistrictPhotos: List<String>? = null

    private val photoAdapter = PhotoAdapter()
    /**
     * Built once in setupViews and handed to photoAdapter; afterwards the filters and the save
     * step work on photoAdapter.data.
     */
    private val photos = mutableListOf<MediaInfo>()


    private lateinit var binding: SaveHousePhotoBinding

    /**
     * Saved state wins over intent extras, so after recreation the values written by
     * onSaveInstanceState are used; lists stored as null come back as empty lists, which add no
     * items in setupViews.
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        (savedInstanceState ?: intent?.extras)?.let {
            houseId = it.getString("houseId")
            videoCoverUrl = it.getString("videoCoverUrl")
            videoUrl = it.getString("videoUrl")
            housePhotos = it.getStringArrayList("housePhotos")
            subdistrictPhotos = it.getStringArrayList("subdistrictPhotos")
        }
    }


    /**
     * Must run after readArguments, because the item list is built from the fields it fills.
     * Example: a video, 3 house photos and 2 community photos give 6 items, with the video at
     * position 0 unchecked, positions 1 to 3 checked and positions 4 and 5 unchecked.
     */
    private fun setupViews() {
        binding.btvSave.setOnClickListener(this)
        binding.btvSaveHousePhotos.setOnClickListener(this)
        binding.btvSaveHousePhotosAndCommunityPhotos.setOnClickListener(this)
        binding.btvSaveHousePhotosAndCommunityPhotosAndVideo.setOnClickListener(this)
        binding.btvSaveHousePhotosAndVideo.setOnClickListener(this)
        binding.rvPhotos.adapter = photoAdapter
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        // Emptied first so that a repeated call would not duplicate items.
        photos.clear()
        if (!videoUrl.isNullOrEmpty()) {
            //视频
            photos.add(MediaInfo(url = videoCoverUrl ?: "", type = 0, videoUrl = videoUrl))
        }
        housePhotos?.apply {
            photos.addAll(map {
                MediaInfo(url = it, type = 1, isChecked = true)
            })
        }
        subdistrictPhotos?.apply {
            photos.addAll(map {
                MediaInfo(url = it, type = 2)
            })
        }
        photoAdapter.setNewData(photos)
        // Adds a new decoration on each call, so offsets would stack if this ran more than once;
        // onCreate calls it once.
        binding.rvPhotos.addItemDecoration(PhotoSpacingDecoration())
    }

    /**
     * Save media file to MediaStore
     */
    private fun writeToMediaStore(
        context: Context,
        file: File,
        name: String,
        externalContentUri: Uri,
        mime: String
    ): Boolean {

        // On Android Q and later the item goes into a DCIM subfolder and is marked pending, which
        // keeps it hidden from other apps until its bytes are written.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/" + "chugefang"
                )
                put(MediaStore.MediaColumns.IS_PENDING, true)
            }
        }


        val contentResolver = context.contentResolver
        // A null uri means no row was created; nothing is written and false is returned.
        val uri = contentResolver.insert(externalContentUri, values)
        if (uri != null) {
            // Stream data from source File to new content uri.
            contentResolver.openOutputStream(uri)?.use { output ->
                output.sink().buffer().use { sink ->
                    file.source().buffer().use { source ->
                        sink.writeAll(source)
                    }
                }
            }

            // Publishes the finished item by clearing the pending flag, and clears the expiry date
            // so the now complete row is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, false)
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                contentResolver.update(uri, values, null, null)
            }

            return true
        }
        return false
    }


    /**
     * Works only on checked items; with none checked it shows a toast and stops before asking for
     * permissions.
     */
    @SuppressLint("CheckResult")
    private fun saveSelectedPhotos() {
        val filterList = photoAdapter.data.filter {
            it.isChecked
        }
        if (filterList.isEmpty()) {
            ToastUtil.show("请选择要保存的图片/视频")
            return
        }
        val rxPermissions = RxPermissions(this)
        // RxPermissions emits a single boolean that is true only when both permissions are
        // granted.
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ).subscribe { granted ->
            if (granted) {
                //需要同时申请存取和读取手机存储的权限
                val dialog =
                    LoadingDialogUtil.createLoadingDialogWithMessage(
                        this@SaveHousePhotoActivity,
                        "保存中(1/${filterList.size})"
                    )
                // The dialog's text view is passed down the chain so each step can update the
                // progress count in place.
                val text = dialog.findViewById<TextView>(R.id.text)
                dialog.show()
                // Starts the sequential chain at the first selected item; the caller guarantees
                // the list is non-empty, so index 0 exists.
                downloadAndSave(dialog, text, filterList, 0)
            } else {
                ToastUtil.show("请授予存储权限")
            }
        }
    }

    /**
     * Handles filterList[index], then calls itself with index + 1 from the success callback, so
     * items download strictly one after another; index must stay below filterList.size. Binding to
     * DESTROY disposes the pending request when the activity is destroyed.
     */
    @SuppressLint("CheckResult")
    private fun downloadAndSave(
        dialog: Dialog,
        tvMsg: TextView,
        filterList: List<MediaInfo>,
        index: Int
    ) {
        val info = filterList[index]
        val houseApi = ApiConfig.getClientRetrofit().create(HouseApi::class.java)

        // Video items download their video URL, while image items download url.
        val fileUrl: String = info.videoUrl ?: (info.url)
        houseApi.downloadFile(fileUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                { body: ResponseBody? ->
                    runOnUiThread { tvMsg.text = "保存中(${index + 1}/${filterList.size})" }
                    // A random UUID without dashes gives a 32-character name; the extension
                    // follows the type, e.g. ".mp4" for type 0 and ".jpg" for all others.
                    val noEx = UUID.randomUUID().toString().replace("-", "")
                    val fileName = "${noEx}${if (info.type == 0) ".mp4" else ".jpg"}"
                    // The download lands in the app cache directory first and is copied into the
                    // media collection afterwards.
                    val file: File = ImageUtils.writeResponseBody(
                        this@SaveHousePhotoActivity.cacheDir.absolutePath,
                        body,
                        fileName
                    )
                    // Type 0 goes to the video collection as MP4; all other types go to the image
                    // collection as JPEG.
                    if (info.type == 0) {
                        writeToMediaStore(
                            this,
                            file,
                            file.name,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "video/mp4"
                        )
                    } else {
                        writeToMediaStore(
                            this,
                            file,
                            file.name,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/jpeg"
                        )
                    }
                    // The cache copy is deleted once the media copy has been attempted, whatever
                    // writeToMediaStore returned.
                    file.delete()
                    // With 3 items, indexes 0 and 1 recurse and index 2 closes the dialog and
                    // shows the completion message.
                    if (index == filterList.size - 1) {
                        runOnUiThread {
                            dialog.dismiss()
                            showMessageDialog("图片/视频已全部保存完毕")
                        }
                    } else {
                        downloadAndSave(dialog, tvMsg, filterList, index + 1)
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                    runOnUiThread {
                        dialog.dismiss()
                        // Items before index are counted as saved and the failing item plus all
                        // later ones as failed; with 5 items failing at index 2 that gives 2 saved
                        // and 3 failed.
                        showMessageDialog("成功保存${index}张图片/个视频，失败${filterList.size - index}张/个")
                    }
                })
    }

    /**
     * Exactly one of the four filter buttons gets the selected icon, the one matching clickView;
     * the other three are reset.
     */
    private fun updateFilterButtons(clickView: View) {
        // 设置左侧的drawable为选中或未选中的状态
        updateFilterIcon(binding.btvSaveHousePhotos, clickView == binding.btvSaveHousePhotos)
        updateFilterIcon(
            binding.btvSaveHousePhotosAndCommunityPhotos,
            clickView == binding.btvSaveHousePhotosAndCommunityPhotos
        )
        updateFilterIcon(
            binding.btvSaveHousePhotosAndVideo,
            clickView == binding.btvSaveHousePhotosAndVideo
        )
        updateFilterIcon(
            binding.btvSaveHousePhotosAndCommunityPhotosAndVideo,
            clickView == binding.btvSaveHousePhotosAndCommunityPhotosAndVideo
        )
    }

    private fun updateFilterIcon(textView: TextView, isSelected: Boolean) {
        val drawableRes = if (isSelected) {
            R.drawable.ic_red_sel
        } else {
            R.drawable.ic_gray_nor
        }
        // Uses the relative start position, so the icon sits on the leading side in right-to-left
        // layouts too.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    private fun showMessageDialog(msg: String) {
        val dialog = BltMessageDialog()
        dialog.setMessage(msg)
        dialog.setButtonType(1)
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * The listener is attached after showDialog; button position 0 opens the member center page,
     * and any button press closes the dialog.
     */
    private fun showConfirmDialog(msg: String) {
        val dialog = BltMessageDialog()
        dialog.setMessage(msg)
        dialog.setButtonType(2)
        dialog.setConfirmText("去开通")
        dialog.showDialog(supportFragmentManager)
        dialog.setOnButtonClickListener { _, position ->
            when (position) {
                0 -> {
                    NavigationHelper.openPath(this, "/OARUserInfoModule/vipCenterPage")
                }
            }
            dialog.dismissDialog()
        }
    }


    /**
     * The loading dialog is shown before the request and dismissed by CheckHouseObserver in each
     * of its callbacks.
     */
    private fun checkSaveQualification() {
        // 网络请求前弹出加载框
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(this)
        loadingDialog.show()
        val homeApi = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
        homeApi.userCheckHouse(
            mapOf(
                "house_id" to (houseId ?: ""),
                "act_type" to "3"
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CheckHouseObserver(
                    loadingDialog,
                    this@SaveHousePhotoActivity
                )
            )
    }

    /**
     * Each filter rewrites isChecked on every item and then resets the adapter with the same list
     * to redraw all rows. Example: the house-photos-and-video filter keeps types 0 and 1 checked
     * and unchecks type 2.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btvSaveHousePhotos -> {
                photoAdapter.data.forEach {
                    it.isChecked = (it.type == 1)
                }
                photoAdapter.setNewData(photoAdapter.data)
                updateFilterButtons(view)
            }

            R.id.btvSaveHousePhotosAndCommunityPhotos -> {
                photoAdapter.data.forEach {
                    it.isChecked = (it.type == 1 || it.type == 2)
                }
                photoAdapter.setNewData(photoAdapter.data)
                updateFilterButtons(view)
            }

            R.id.btvSaveHousePhotosAndVideo -> {
                photoAdapter.data.forEach {
                    it.isChecked = (it.type == 1 || it.type == 0)
                }
                photoAdapter.setNewData(photoAdapter.data)
                updateFilterButtons(view)
            }

            R.id.btvSaveHousePhotosAndCommunityPhotosAndVideo -> {
                photoAdapter.data.forEach {
                    it.isChecked = true
                }
                photoAdapter.setNewData(photoAdapter.data)
                updateFilterButtons(view)
            }

            R.id.bltSave -> {
                checkSaveQualification()
            }
        }
    }

    /**
     * The binding must exist before setupViews touches views, and readArguments must fill the
     * fields before setupViews builds the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SaveHousePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readArguments(savedInstanceState)
        setupViews()
    }

    public override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString("houseId", houseId)
        bundle.putString("videoUrl", videoUrl)
        bundle.putString("videoCoverUrl", videoCoverUrl)
        // Null lists are stored as empty lists so that the bundle always holds a list under each
        // key.
        bundle.putStringArrayList("housePhotos", ArrayList(housePhotos ?: emptyList()))
        bundle.putStringArrayList("subdistrictPhotos", ArrayList(subdistrictPhotos ?: emptyList()))
    }

    /**
     * Item taps toggle isChecked on the shared MediaInfo object, so the next save sees the change
     * without any copying back.
     */
    private class PhotoAdapter :
        BaseQuickAdapter<MediaInfo, BaseViewHolder>(R.layout.item_save_house_photo) {
        init {
            this.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
                    val info = getItem(position) as MediaInfo
                    info.isChecked = !info.isChecked
                    // Refreshes only the tapped row, with a payload passed along.
                    notifyItemChanged(position, 1)
                }
        }
        /**
         * For a video item url is its cover image, and the play icon is visible only for type 0;
         * the status tag mirrors isChecked.
         */
        override fun convert(helper: BaseViewHolder, item: MediaInfo) {
            val ivPhoto = helper.getView<ImageView>(R.id.ivPhoto)
            GlideImageLoader.loadUrlRgb565(helper.itemView.context, item.url, ivPhoto)
            helper.setVisible(R.id.ivPlay, item.type == 0)
                .setImageResource(
                    R.id.iv_status_tag,
                    if (item.isChecked) R.drawable.ic_red_sel else R.drawable.ic_gray_nor
                )
        }

        /**
         * Corners are rounded once when a holder is created rather than on every bind.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val viewHolder = super.onCreateDefViewHolder(parent, viewType)
            val ivPhoto = viewHolder.getView<ImageView>(R.id.ivPhoto)
            roundCorners(ivPhoto, 10.dp)
            return viewHolder
        }
    }

    /**
     * An empty or missing tips text lets saving proceed; any tips text shows the confirm dialog
     * instead and saving does not start.
     */
    private class CheckHouseObserver(
        private val dialog: Dialog,
        private val activity: SaveHousePhotoActivity
    ) : BaseObserver<UserCheckHouseResp>() {
        override fun onFailure(responseThrowable: CommonResp<UserCheckHouseResp>?) {
            dialog.dismiss()
            // Falls back to a fixed message when no response object is available.
            val message = responseThrowable?.msg ?: "认证失败"
            ToastUtil.show(message)
        }

        override fun onSuccess(data: UserCheckHouseResp?) {
            dialog.dismiss()
            if (data?.tips.isNullOrEmpty()) {
                activity.saveSelectedPhotos()
            } else {
                activity.showConfirmDialog(data?.tips ?: "")
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ToastUtil.show(activity.getString(R.string.net_err_and_retry))
            dialog.dismiss()
        }
    }

    /**
     * Treats positions as a two-column grid: even positions get a 5dp left offset, odd ones a 5dp
     * right offset, and only positions 0 and 1 get a top offset. Example: position 3 gets a right
     * offset and no top offset.
     */
    private class PhotoSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildLayoutPosition(view)
            if (position % 2 == 0) {
                // 如果是左列（偶数位置），设置左边间距
                outRect.left = 5.dp.roundToInt()
            } else {
                // 如果是右列（奇数位置），设置右边间距
                outRect.right = 5.dp.roundToInt()
            }
            if (position < 2) { // 第一行顶部添加间距
                outRect.top = 5.dp.roundToInt()
            }
        }
    }

    /**
     * isChecked is mutable and shared by the adapter rows, the filter buttons and the save
     * selection.
     */
    private class MediaInfo(
        val url: String,
        val type: Int, //0 视频 1 房源 2 小区
        val videoUrl: String? = null,
        var isChecked: Boolean = false
    )
}

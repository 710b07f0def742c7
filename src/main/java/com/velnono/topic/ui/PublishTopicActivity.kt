/*
 * Lets a user create or edit a post made of text, optional address and price fields, a business
 * area and up to nine images, then sends it through the presenter. The photoItems list backs the
 * image grid: type 1 is the trailing add tile, type 2 a local photo and type 3 an image already
 * published with the post being edited. Pressing publish runs validateForm, shows a loading dialog
 * and calls uploadPhotos, which uploads local images one after another and then calls submitPost;
 * submitPost turns the form into a parameter map for publishTopic. Area choice goes through the
 * CommonFilterUtil popup, which reports back into onAreaSelected.
 */
package com.velnono.topic.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import camera.CameraHelper
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.utils.filterutil.CommonFilterUtil
import com.velnono.topic.R
import com.velnono.topic.adapter.CustomStaggeredGridLayoutManager
import com.velnono.topic.adapter.TopicImageAdapter
import com.velnono.topic.entity.PublishItemBean
import com.velnono.topic.entity.TopicInfoBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import common.SelectorImageEngine as ImageEngineFactory
import app.common.JsonUtils
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import databinding.ActivityPublishTopicBinding as ClueAction
import org.greenrobot.eventbus.EventBus
import filter.FilterListener
import upload.UploadManager as ImageUploadManager
import permission.PermissionChecker
import presenter.ITopicPublishPresenter
import topic.presenter.TopicPublishPresenter
import router.NavigationHelper
import uploader.UploadSource
import uploader.UploadListener as UriUploadCallback
import uploader.Uploader as UriUploader
import topicview.TopicPublishHostView
import java.io.File

/**
 * Serves as its own presenter host view, click handler, grid item listener and filter callback, so
 * all UI events arrive in this one class.
 */
class PublishTopicActivity : BaseMvpActivity<ITopicPublishPresenter>(), TopicPublishHostView, View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, FilterListener {
    private lateinit var binding: ClueAction
    /**
     * Filter state shared with the CommonFilterUtil popup and merged by onAreaSelected; it is
     * separate from the local map that submitPost builds.
     */
    var params: MutableMap<String, Any> = HashMap()
    private var topicInfo: TopicInfoBean? = null
    private var areaId: String? = null //商圈ID
    private var loadingDialog: Dialog? = null
    private var postType: String? = "1" //帖子类型
    /**
     * Paths of type-3 images the user removed while editing; submitPost sends their file names as
     * del_photo_list.
     */
    private var deleteImageList: ArrayList<String> = arrayListOf()//被删除的历史已发布图片列表

    /**
     * Lazy, so the adapter wraps the same photoItems list declared below. Every change to
     * photoItems must be followed by a notify call on this adapter.
     */
    private val imageAdapter: TopicImageAdapter by lazy {
        TopicImageAdapter(photoItems)
    }

    private var photoItems: ArrayList<PublishItemBean> = ArrayList() //保存已选择的图片地址

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClueAction.inflate(layoutInflater)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarPadding(binding.titleBar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // The intent's type only holds for a new post; initData overwrites it with the post type
        // of the edited post.
        postType = intent.getStringExtra("type")
        topicInfo = intent.getParcelableExtra<TopicInfoBean>("post_data")
        initData()
        initViews()
        bindTextWatchers()
    }

    override fun getLayoutId(): Int
        = 0

    override fun createPresenter(): TopicPublishPresenter {
        return TopicPublishPresenter(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // When editing, the fields are refilled from the existing post. Its images become type-3
        // tiles, and the add tile is appended only while fewer than nine images exist.
        if (topicInfo != null) {
            postType = topicInfo?.post_type!!
            areaId = topicInfo?.area_id
            if (!TextUtils.isEmpty(topicInfo?.area_name)) {
                binding.tvRegion.text = topicInfo?.area_name
            }
            // For type "1" the single message box shows yuan_content. Other types show content in
            // etMsg and yuan_content in etContent.
            if (postType == "1") {
                if (StringUtils2.isNotEmpty(topicInfo?.yuan_content)) {
                    binding.etMsg.setText(topicInfo?.yuan_content)
                }
            } else {
                binding.etMsg.setText(topicInfo?.content)
                binding.etContent.setText(topicInfo?.yuan_content)
            }
            binding.etAddress.setText(topicInfo?.address)
            binding.etPrice.setText(topicInfo?.price)
            if (topicInfo?.images != null) {
                for (item in topicInfo!!.images!!) {
                    photoItems.add(PublishItemBean(3, item))
                }
            }
            if (photoItems.size < 9) { //添加增加图标
                photoItems.add(PublishItemBean(1))
            }
        } else {//默认有一个+号
            photoItems.add(PublishItemBean(1))
        }
        imageAdapter.notifyDataSetChanged()
    }

    private fun initViews() {
        RichTextHelper.from(
            this@PublishTopicActivity,
            "反馈类型*"
        )
            .appendText("*")
            .setForegroundColorRes(R.color.red_ff3e33)
            .applyTo(binding.tvTypeLabel)
        binding.ivClose.setOnClickListener(this)
        binding.tvPublish.setOnClickListener(this)
        binding.tvRegion.setOnClickListener(this)
        binding.let {
            // A three-column grid, so nine tiles fill three rows.
            it.rvImages.layoutManager = CustomStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            imageAdapter.bindToRecyclerView(it.rvImages)
        }
        imageAdapter.onItemChildClickListener = this
        imageAdapter.onItemClickListener = this

        // Sets the initial publish button color before any text watcher is attached.
        refreshSubmitState()
    }

    /**
     * @description: 返回已选择的本地图片列表
     */
    private val selectedPhotos: ArrayList<PublishItemBean>
        get() {
            // Only local type-2 tiles with a path are kept, because those are the ones that still
            // need uploading.
            val selectedList: ArrayList<PublishItemBean> = ArrayList()
            if (photoItems.size > 0) {
                for (item in photoItems) {
                    if (item.type == 2 && item.path != null) {
                        selectedList.add(item)
                    }
                }
            }
            return selectedList
        }

    /**
     * @description: 返回已选择的图片列表（包含本地地址，网络地址）
     */
    private val imagePaths: ArrayList<String>
        get() {
            // Every tile except the add tile, both local and remote. Its size limits how many more
            // images the gallery may pick.
            val selectedList: ArrayList<String> = ArrayList()
            if (photoItems.size > 0) {
                for (item in photoItems) {
                    if (item.type != 1 && item.path != null) {
                        selectedList.add(item.path!!)
                    }
                }
            }
            return selectedList
        }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICK -> {
                    if (data != null) {
                        // Selected items without a path are skipped, so photos can be shorter than
                        // selectList.
                        val selectList: ArrayList<LocalMedia> =
                            PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                        val photos: ArrayList<PublishItemBean> = ArrayList()
                        for (localMedia in selectList) {
                            if (localMedia.path != null) {
                                photos.add(PublishItemBean(2, localMedia.path))
                            }
                        }
                        if (photos.size > 0 && canAddPhoto()) {
                            // New photos go in just before the add tile. For example, two photos
                            // plus the add tile (size 3) plus seven picks gives size 10. The last
                            // element, the add tile, is then removed, which leaves nine photos and
                            // no add tile.
                            photoItems.addAll(photoItems.size - 1, photos)
                            if (photoItems.size > 9) {
                                photoItems.removeAt(photoItems.size - 1)
                            }
                            imageAdapter.notifyDataSetChanged()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> finish()
            R.id.tvPublish -> if (validateForm()) {
                // More than one item means at least one image tile is present. A list holding only
                // the add tile is submitted with no images and no loading dialog.
                if (photoItems.size > 1) {
                    // The dialog is created once and reused, so repeated taps do not stack
                    // dialogs.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialogUtil.createLoadingDialogWithMessage(
                            this@PublishTopicActivity, "发布中"
                        )
                    }
                    if (!loadingDialog!!.isShowing()) {
                        LoadingDialogUtil.showDialogSafely(loadingDialog, this)
                    }
                    uploadPhotos(selectedPhotos, 0, ArrayList())
                } else {
                    submitPost(null)
                }
            }

            R.id.tvRegion -> openRegionFilter()
        }
    }

    private fun openRegionFilter() {
        // Resets the popup state before showing it, unless an area popup is already shown.
        if (!CommonFilterUtil.isAreaShown) {
            initFilterUtil()
        }
        CommonFilterUtil.getInstance().showAreaAllOperateFilterPopup(
            this, true, binding.filterAnchor, params, this
        )
    }

    override fun onFilterDismissed() {}

    override fun onHouseTypeSelected(map: Map<String, Any>?) {}

    /**
     * 本地图片已满9张时不能再添加
     */
    fun canAddPhoto(): Boolean {
        // False only when the list is full at nine and its last tile is a photo, meaning no add
        // tile is left. With eight photos plus the add tile it is still true.
        return (photoItems.size != 9
                || photoItems.last().type != 2)
    }

    private fun takePhoto() {
        if (!PermissionChecker(this).isGranted(
                Manifest.permission.CAMERA
            )
        ) {
            val dialog = BltMessageDialog()
            dialog.setTitleText("权限提醒")
            dialog.setMessageText("“示例应用”需要您授予“相机”权限用于“拍照上传”功能")
            dialog.setButtonCount(2)
            dialog.setConfirmText("同意")
            // Button index 0 is the confirm button and opens the camera. Any button press closes
            // the dialog.
            dialog.setOnButtonClickListener { _, which ->
                if (which == 0) {
                    CameraHelper.takePhoto(this@PublishTopicActivity) { file: File ->
                        photoItems.add(photoItems.size - 1, PublishItemBean(2, file.absolutePath))
                        if (photoItems.size > 9) {
                            photoItems.removeAt(photoItems.size - 1)
                        }
                        imageAdapter.notifyDataSetChanged()
                    }
                }
                dialog.dismissDialog()
            }
            dialog.showDialog(supportFragmentManager)
            return
        }
        CameraHelper.takePhoto(this) { file: File ->
            photoItems.add(photoItems.size - 1, PublishItemBean(2, file.absolutePath))
            if (photoItems.size > 9) {
                photoItems.removeAt(photoItems.size - 1)
            }
            imageAdapter.notifyDataSetChanged()
        }
    }

    private fun openGallery3() {
        // Only the remaining free slots can be chosen. With three images already present, at most
        // six can be picked.
        val maxSelectNum = 9 - imagePaths.size
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(ImageEngineFactory.create())
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .previewImage(true)
            .isCamera(false)
            .imageFormat(".png")
            .isZoomAnim(true)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .isDragFrame(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .compress(false)
            .cutOutQuality(40)
            .previewEggs(true)
            .minimumCompressSize(100)
            .synOrAsy(true)
            .forResult(REQUEST_CODE_PICK)
    }

    private fun requestStoragePermission() {
        if (!PermissionChecker(this).isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            val dialog = BltMessageDialog()
            dialog.setTitleText("权限提醒")
            dialog.setMessageText("“示例应用”需要您授予“存储”权限用于“选择图片上传”和“保存图片到本地相册”的功能")
            dialog.setButtonCount(2)
            dialog.setConfirmText("同意")
            // Confirming opens the gallery directly, without a runtime permission request from
            // this dialog.
            dialog.setOnButtonClickListener { dialog1, which ->
                if (which == 0) {
                    openGallery3()
                }
                dialog.dismissDialog()
            }
            dialog.showDialog(getSupportFragmentManager())
            return
        }
        openGallery3()
    }

    override fun onAreaSelected(map: Map<String, Any>?) {
        // Callbacks without refresh set to true are ignored. A null map throws here.
        if (map!!["refresh"] as Boolean? != true) return

        params.putAll(map)

        val areaIds: String? = params["area_ids"] as String?
        if (StringUtils2.isNotEmpty(areaIds)) {
            areaId = map["area_ids"] as String
            var areaName = map["area_names"] as String
            // A trailing comma in the joined names is removed, so "A,B," is shown as "A,B".
            if (areaName.endsWith(",")) {
                areaName = areaName.substring(0, areaName.length - 1)
            }
            binding.tvRegion.text = areaName
        } else {
            areaId = null
            if ("2" == postType) {
                binding.tvRegion.text = "请选择您要求租的商圈"
            } else if ("3" == postType) {
                binding.tvRegion.text = "请选择您房源所属商圈"
            }
        }
    }

    override fun onPriceSelected(map: Map<String, Any>?) {}

    /**
     * 初始化选择过滤参数重置
     */
    private fun initFilterUtil() {
        CommonFilterUtil.getInstance().removeFilterPopup(this, binding.filterAnchor)
    }

    public override fun onSortSelected(map: Map<String, Any>?) {}

    public override fun onMoreSelected(map: Map<String, Any>?) {}

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Removing an existing remote image records its path so the server can delete it.
        if (photoItems[position].type == 3 && photoItems[position].path != null) {
            deleteImageList.add(photoItems[position].path!!)
        }
        photoItems.removeAt(position)
        imageAdapter.notifyItemRemoved(position)
        // If the list was full, no add tile remained, and the last item is now a photo. The add
        // tile comes back in that case. For example, deleting one of nine photos leaves eight
        // photos and then the add tile.
        if (photoItems.last().type == 2 || photoItems.last().type == 3) {
            photoItems.add(PublishItemBean(1))
            imageAdapter.notifyItemInserted(photoItems.size - 1)
        }
        // Items after the removed one have moved up, so they are rebound to keep their click
        // positions correct.
        if (position != photoItems.size) {
            imageAdapter.notifyItemRangeChanged(position, photoItems.size - position)
        }
    }

    private fun validateForm(): Boolean {
        // Type "1" needs only message text. Types "2" and "3" need an address, a price and a
        // selected area. Any other type passes without checks.
        when (postType) {
            "1" -> {
                if (binding.etMsg.text.toString().length == 0) {
                    ToastUtil.show("文字不能为空")
                    return false
                }
            }

            "2", "3" -> {
                val houseAddress = binding.etAddress.text.toString()
                val housePrice = binding.etPrice.text.toString()
                if (TextUtils.isEmpty(houseAddress)) {
                    ToastUtil.show("位置不能为空")
                    return false
                }
                if (TextUtils.isEmpty(housePrice)) {
                    ToastUtil.show("预算不能为空")
                    return false
                }
                if (areaId == null || areaId!!.isEmpty()) {
                    ToastUtil.show("商圈不能为空")
                    return false
                }
            }

            else -> {}
        }
        return true
    }

    private fun refreshSubmitState() {
        // Runs on every text change. It resets the title and visibility each time and makes the
        // button color follow whether etMsg is empty; the button stays clickable either way.
        binding.tvTitle.setText("我要发布")
        binding.etMsg.visibility = View.VISIBLE
        binding.llZu.visibility = View.GONE
        if (binding.etMsg.text.toString().length == 0) {
            binding.tvPublish.setSolidColor(
                ContextCompat.getColor(
                    this@PublishTopicActivity,
                    R.color.color_4cf7323f
                )
            )
        } else {
            binding.tvPublish.setSolidColor(
                ContextCompat.getColor(
                    this@PublishTopicActivity,
                    R.color.color_f7323f
                )
            )
        }
    }

    public override fun onPublishSuccess(postId: String) {
        // Tells other screens through EventBus to reload the user's posts, then opens the new
        // post's detail page and closes this screen.
        EventBus.getDefault().post(CommonBean("refresh_my_topic", "1"))
        ToastUtil.showSuccess("发布成功")
        val bundle = Bundle()
        bundle.putString("topicId", postId)
        NavigationHelper.openWithBundle(this, "/OARTopicModule/topicDetail", bundle)
        finish()
    }

    public override fun showMessage(result: String?) {
        ToastUtil.show(result)
    }

    fun bindTextWatchers() {
        binding.etMsg.addTextChangedListener(textWatcher)
        binding.etAddress.addTextChangedListener(textWatcher)
        binding.etPrice.addTextChangedListener(textWatcher)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
            refreshSubmitState()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //no need
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //no need
        }
    }

    /**
     * Uploads one image per call and continues by calling itself from the success callback. The
     * uploads therefore run in list order, and photoList keeps the same order. A failure stops the
     * chain, shows a toast and hides the dialog without submitting.
     */
    private fun uploadPhotos(
        selectedPhotos: List<PublishItemBean>, index: Int, photoList: ArrayList<String>
    ) {
        // With no local photos there is nothing to upload, so the post is submitted without a
        // photo list.
        if (selectedPhotos.isEmpty()) {
            submitPost(null)
            return
        }
        // Items that are not type 2 are never uploaded. Type-3 items keep their existing path, and
        // any other type ends the chain here.
        if (selectedPhotos[index].type != 2) {
            if (selectedPhotos[index].type == 3) {
                photoList.add(selectedPhotos[index].path!!)
                if (selectedPhotos.size - 1 == index) {
                    dismissLoading()
                    submitPost(photoList)
                } else {
                    uploadPhotos(selectedPhotos, index + 1, photoList)
                }
            }
            return
        }
        // Content URIs go through the URI uploader. Plain file paths go through the upload
        // manager.
        if (selectedPhotos[index].path?.startsWith("content://") == true) { // 判断是content开头
            val parse = Uri.parse(selectedPhotos[index].path)
            UriUploader.upload(parse, null, object : UriUploadCallback {
                override fun onFailure(
                    source: UploadSource,
                    uploadException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    ToastUtil.show("网络错误")
                    dismissLoading()
                }

                override fun onSuccess(source: UploadSource, isFile: Boolean) {
                    // The URL returned by the uploader is stored in place of the local path.
                    photoList.add(source.url)
                    //判断是否是最后一张，如果是则提交表单，否则继续上传
                    if (selectedPhotos.size - 1 == index) {
                        dismissLoading()
                        submitPost(photoList)
                    } else {
                        uploadPhotos(selectedPhotos, index + 1, photoList)
                    }
                }
            }, null)
        } else {
            ImageUploadManager.getInstance().uploadFile(
                selectedPhotos[index].path, 2,
                object : ImageUploadManager.UploadListener() {
                    override fun onSuccess(imgPath: String?, srcPath: String?, key: String?) {
                        // A null result path is skipped, yet the chain still moves on, so
                        // photoList can be shorter than the list of selected photos.
                        imgPath?.let {
                            photoList.add(it)
                        }
                        //判断是否是最后一张，如果是则提交表单，否则继续上传
                        if (selectedPhotos.size - 1 == index) {
                            dismissLoading()
                            submitPost(photoList)
                        } else {
                            uploadPhotos(selectedPhotos, index + 1, photoList)
                        }
                    }

                    override fun onFailure(msg: String) {
                        ToastUtil.show(msg)
                        dismissLoading()
                    }

                    override fun onProgress(fileName: String?, uploadUrl: String?, localUrl: String?, progress: Int) {
                    }
                },
                null
            )
        }
    }

    /**
     * @description: 释放Loading资源
     */
    override fun dismissLoading() {
        // Skips the dialog once the activity is destroyed, because an upload callback can arrive
        // after the screen closes.
        if (!isDestroyed) {
            loadingDialog?.let {
                LoadingDialogUtil.dismissDialogSafely(it, this)
            }
        }
    }

    /**
     * @description: 将图片地址转为文件名
     */
    private fun urlToNameList(imagePaths: List<String>): ArrayList<String> {
        val imageList = ArrayList<String>()
        for (item in imagePaths) {
            // Keeps the text after the last slash. For example, "a/b/c.png" becomes "c.png", and a
            // string with no slash is kept whole.
            imageList.add(item.split("/").last())
        }
        return imageList
    }

    /**
     * @description: 提交信息
     * @param path 远程图片地址
     */
    private fun submitPost(path: List<String>?) {
        // A fresh, ordered map for each submission, separate from the params field.
        val params: MutableMap<String, Any> = LinkedHashMap()
        if (path != null) {
            val photo_list: String = JsonUtils.getGson().toJson(urlToNameList(path))
            params["photo_list"] = photo_list
        }
        if (deleteImageList.isNotEmpty()) {
            val deleteList: String = JsonUtils.getGson().toJson(urlToNameList(deleteImageList))
            params["del_photo_list"] = deleteList
        }
        params["post_type"] = postType!!
        val replyText: String = binding.etMsg.text.toString()
        val reportText: String = binding.etContent.text.toString()
        // Both texts write to the same key, so when both are non-empty the etContent text wins
        // because it is written last.
        if (replyText.length > 0) {
            params["content"] = replyText
        }
        if (reportText.length > 0) {
            params["content"] = reportText
        }
        val houseInput: String = binding.etPrice.text.toString()
        if (houseInput.length > 0) {
            params["price"] = houseInput
        }
        val address: String = binding.etAddress.text.toString()
        if (address.length > 0) {
            params["address"] = address
        }
        // A post_id is sent only when editing, so the same call handles both creating and updating
        // a post.
        if (topicInfo?.post_id != null) {
            params["post_id"] = topicInfo?.post_id!!
        }
        areaId?.let { params["area_id"] = it }
        // new_type is 1 or 2 from the two radio buttons and falls back to 3 when neither is
        // checked.
        if (binding.rbFirstType.isChecked) {
            params["new_type"] = 1
        } else if (binding.rbSecondType.isChecked) {
            params["new_type"] = 2
        } else {
            params["new_type"] = 3
        }
        presenter.publishTopic(params)
    }

    public override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val imageItem = imageAdapter.getItem(position)
        // Tapping the add tile asks for a photo source. Tapping any other tile opens the preview.
        if (imageItem != null && imageItem.type == 1) {
            showPhotoSourceDialog()
            return
        }
        val imagePaths = imagePaths
        if (imagePaths.isEmpty()) return

        val bundle = Bundle()
        bundle.putStringArrayList("data", imagePaths)
        // The add tile sits last, so a photo's adapter position is also its index in imagePaths.
        bundle.putInt("position", position)
        NavigationHelper.openWithBundle(
            this@PublishTopicActivity,
            "/OARTopicModule/imagePreviewPage",
            bundle
        )
    }

    private fun showPhotoSourceDialog() {
        val dialog = BltBottomChoiceDialog()
        val items = listOf("拍照", "从图库选择")
        dialog.setChoiceItems(items)
        dialog.setOnChoiceClickListener { _, which ->
            if (which == 0) {
                takePhoto()
            } else {
                requestStoragePermission()
            }
            dialog.dismissDialog()
        }
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * Handles the result for any request code. On a grant it runs requestStoragePermission again,
     * and that call now finds the permission and opens the gallery.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 已授权则打开相册
        if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission()
        } else {
            val ifShowInfo: Boolean =
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            // When the system will not show a rationale again, the user is told to enable the
            // permission in the system settings.
            if (!ifShowInfo) {
                ToastUtil.show("您未允许示例应用获取SD卡权限，可前往系统设置中开启")
            }
        }
    }

    companion object {
        /**
         * @description: 拉起相册的请求码
         */
        const val REQUEST_CODE_PICK = 101
    }
}
